// Stand-in for the premium helper SDK's purchase and share entry point. The purchase check answers
// unpaid; only a test's own call to setHasPurchaseForTest changes that.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.content.Intent;

public final class d {
    private static final d INSTANCE = new d();
    private static boolean hasPurchase;

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    /** Whether the user has the purchase. */
    public static boolean b() {
        return hasPurchase;
    }

    /** For tests only: stands for a completed purchase. */
    public static void setHasPurchaseForTest(boolean value) {
        hasPurchase = value;
    }

    public static final class a {
        private a() {
        }

        /** Shares the app: a share chooser with the app's store link. */
        public static void a(Activity activity) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
