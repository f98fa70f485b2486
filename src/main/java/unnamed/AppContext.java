package unnamed;

import android.content.Context;

/** The application context, set once by the application class when it is created. */
public final class AppContext {
    public static Context context;

    private AppContext() {
    }
}
