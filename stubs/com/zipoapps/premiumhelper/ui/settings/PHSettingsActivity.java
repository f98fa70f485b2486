// Stand-in for the premium helper SDK's settings screen: shows the two support e-mails it is given.
package com.zipoapps.premiumhelper.ui.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class PHSettingsActivity extends AppCompatActivity {
    static final String SUPPORT_EMAIL = "support_email";
    static final String SUPPORT_EMAIL_VIP = "support_email_vip";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[] {SUPPORT_EMAIL, SUPPORT_EMAIL_VIP}) {
            TextView text = new TextView(this);
            text.setText(getIntent().getStringExtra(key));
            column.addView(text);
        }
        setContentView(column);
    }
}
