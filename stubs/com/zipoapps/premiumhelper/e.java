// Stand-in for the premium helper SDK's main object: its rate helper and its exit-ad helper. No ads are shown.
package com.zipoapps.premiumhelper;

import android.app.Activity;

import com.zipoapps.premiumhelper.ui.rate.f;

public final class e {
    public static final a C = new a();
    private static e instance;

    public final f o = new f();
    public final Exit z = new Exit();

    /** Before an outside app is opened: the stand-in has no app-open ad to hold back. */
    public void g() {
    }

    public static final class a {
        private a() {
        }

        public static e a() {
            if (instance == null) {
                instance = new e();
            }
            return instance;
        }
    }

    public static final class Exit {
        /** Whether the activity may finish on back: no exit ad stands in the way. */
        public boolean i(Activity activity) {
            return true;
        }
    }
}
