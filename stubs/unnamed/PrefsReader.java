// Stand-in for the premium helper SDK's preferences reader.
package unnamed;

import android.content.SharedPreferences;

public final class PrefsReader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getString(SharedPreferences preferences, String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }
}
