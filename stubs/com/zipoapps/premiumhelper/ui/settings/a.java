// Stand-in for the premium helper SDK's settings-screen arguments: keeps the two support e-mails.
package com.zipoapps.premiumhelper.ui.settings;

import android.os.Bundle;

public final class a {
    private final String supportEmail;
    private final String supportEmailVip;

    public a(String supportEmail, String supportEmailVip, Object a3, Object a4, Object a5, Object a6, Object a7,
            Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16,
            Object a17, Object a18, Object a19, Object a20, Object a21, Object a22, Object a23, Object a24, Object a25,
            Object a26, Object a27, Object a28, boolean a29, Object a30) {
        this.supportEmail = supportEmail;
        this.supportEmailVip = supportEmailVip;
    }

    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putString(PHSettingsActivity.SUPPORT_EMAIL, supportEmail);
        bundle.putString(PHSettingsActivity.SUPPORT_EMAIL_VIP, supportEmailVip);
        return bundle;
    }
}
