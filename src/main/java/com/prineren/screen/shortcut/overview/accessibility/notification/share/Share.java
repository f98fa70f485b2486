package com.prineren.screen.shortcut.overview.accessibility.notification.share;

import android.content.Context;

/** What the screens share: whether ads are shown, and the list position of HomeFragment. */
public final class Share {
    public static int position;

    private Share() {
    }

    /** Ads are for users without the purchase. */
    public static boolean isNeedToAdShow(Context context) {
        return !com.zipoapps.premiumhelper.d.b();
    }
}
