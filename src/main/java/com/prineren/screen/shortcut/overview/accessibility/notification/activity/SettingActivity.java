package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

import java.util.Timer;

import unnamed.ActivityRefreshTask;

/**
 * Settings of the floating split button: its colour (COLOR_KEY, retinting a running button) and whether a
 * single or a double tap opens split screen (TAP_POSITION 0 or 1, read by Floatingclass).
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /** A running floating button: retints itself with the saved colour. */
    public interface changeFloatColor {
        void changeColor();
    }

    /** Set by Floatingclass when it starts; null while no floating button has run. */
    public static changeFloatColor mChange;

    public ImageView ivPreview;
    public LinearLayout llColors;
    public RadioGroup rgTap;
    public Timer timer = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ivPreview = findViewById(R.id.iv_preview);
        llColors = findViewById(R.id.ll_colors);
        rgTap = findViewById(R.id.rg_tap);
        // Each swatch's background is the colour it picks.
        for (int i = 0; i < llColors.getChildCount(); i++) {
            llColors.getChildAt(i).setOnClickListener(this);
        }
        rgTap.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer's task posts refreshViews to the UI thread: the saved choices show each time the screen
        // comes to the front.
        timer.schedule(new ActivityRefreshTask(this), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /** Shows the saved colour on the preview and checks the saved tap choice. */
    public void refreshViews() {
        ImageViewCompat.setImageTintList(ivPreview, ColorStateList.valueOf(SharedPrefs.getInt(this, SharedPrefs.COLOR_KEY, 0xFF545FE1)));
        rgTap.check(SharedPrefs.getInt(this, SharedPrefs.TAP_POSITION, 0) == 1 ? R.id.rb_double_tap : R.id.rb_single_tap);
    }

    @Override
    public void onClick(View v) {
        int color = ((ColorDrawable) v.getBackground()).getColor();
        SharedPrefs.save(this, SharedPrefs.COLOR_KEY, color);
        SharedPrefs.save(this, "lastColorSelectedBackGround", color);
        ImageViewCompat.setImageTintList(ivPreview, ColorStateList.valueOf(color));
        if (mChange != null) {
            mChange.changeColor();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SharedPrefs.save(this, SharedPrefs.TAP_POSITION, checkedId == R.id.rb_double_tap ? 1 : 0);
    }
}
