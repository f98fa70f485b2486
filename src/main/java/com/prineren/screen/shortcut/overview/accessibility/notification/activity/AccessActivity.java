/*
 * Shows the on/off settings screen for one of three shortcut features, chosen by the "from" intent
 * extra, with a matching title, logo, description and Lottie animation. The switch reflects a
 * stored boolean flag. Tapping it flips that flag in SharedPrefs and, for "floating", also starts
 * or stops the Floatingclass service. When Share.isNeedToAdShow allows, an animated gift icon is
 * tied to the application's shared interstitial ad and becomes visible only once that ad reports
 * loaded. onCreate binds views before setting listeners and content, because both of those later
 * steps read the view fields.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.prineren.screen.shortcut.overview.accessibility.notification.R;
import com.prineren.screen.shortcut.overview.accessibility.notification.SplitScreenShortcutApplication;
import com.prineren.screen.shortcut.overview.accessibility.notification.service.Floatingclass;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.Share;
import com.prineren.screen.shortcut.overview.accessibility.notification.share.SharedPrefs;

public class AccessActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds this activity and is used as the Context for preferences, drawables, intents and the
     * ad check.
     */
    public Activity mActivity;
    public TextView tvTitle, tvDescription;
    public ImageView ivBack, ivOnOff, ivLogo, ivBlast, ivMore;
    /**
     * Value of the "from" extra, or null when absent; it picks the case in initAction and the
     * branch in adjustOnOff.
     */
    public String mFrom;
    public LottieAnimationView ltBack, ltHome, ltFloating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access);
        mActivity = this;
        initViews();
        initListeners();
        initAction();
    }

    /**
     * Must run after setContentView, since every lookup reads ids from the activity_access layout.
     */
    private void initViews() {
        ivMore = findViewById(R.id.iv_more_app);
        ivBlast = findViewById(R.id.iv_blast);
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        ivLogo = findViewById(R.id.iv_logo);
        tvDescription = findViewById(R.id.tv_discription);
        ivOnOff = findViewById(R.id.iv_switch_onoff);
        ltBack = findViewById(R.id.lt_back);
        ltHome = findViewById(R.id.lt_home);
        ltFloating = findViewById(R.id.lt_floating);

    }

    /**
     * Only the back arrow and the switch are wired here; the gift icon gets its listener in
     * loadGiftAd, and only when ads are enabled.
     */
    private void initListeners() {
        ivBack.setOnClickListener(this);
        ivOnOff.setOnClickListener(this);
    }

    /**
     * Sets up the ad icon first, then fills the screen for the requested feature.
     */
    private void initAction() {
        Log.e("abcd", "initAction: inAction");
        if (Share.isNeedToAdShow(mActivity)) {
            Log.e("isNeed", "initListener: if");
            loadGiftAd();
        } else {
            // With ads off, the gift icon stays hidden and never receives a click listener.
            ivMore.setVisibility(View.GONE);
        }
        mFrom = getIntent().getStringExtra("from");
        // Guards the switch, which would throw on a null string; an unknown value matches no case
        // and leaves the layout's default content.
        if (mFrom != null) {
            switch (mFrom) {
                case "back":
                    tvTitle.setText(getResources().getString(R.string.back));
                    ivLogo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_back_logo));
                    tvDescription.setText(getResources().getString(R.string.back_des));
                    ltBack.setVisibility(View.VISIBLE);
                    ltHome.setVisibility(View.GONE);
                    ltFloating.setVisibility(View.GONE);
                    // The flag defaults to false, so a feature never saved before shows as off.
                    if (SharedPrefs.getBoolean(mActivity, SharedPrefs.BACK_KEY, false)) {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_on));
                        // The "on" tag makes adjustOnOff take its turn-off branch on the next tap.
                        ivOnOff.setTag("on");
                    } else {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_off));
                    }
                    break;

                case "home":
                    tvTitle.setText(getResources().getString(R.string.menu));
                    ivLogo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_home_logo));
                    tvDescription.setText(getResources().getString(R.string.menu_des));
                    ltHome.setVisibility(View.VISIBLE);
                    ltBack.setVisibility(View.GONE);
                    ltFloating.setVisibility(View.GONE);

                    if (SharedPrefs.getBoolean(mActivity, SharedPrefs.HOME_KEY, false)) {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_on));
                        ivOnOff.setTag("on");
                    } else {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_off));
                    }
                    break;

                case "floating":
                    tvTitle.setText(getResources().getString(R.string.floating));
                    ivLogo.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_floating_logo));
                    tvDescription.setText(getResources().getString(R.string.floating_des));
                    ltFloating.setVisibility(View.VISIBLE);
                    ltHome.setVisibility(View.GONE);
                    ltBack.setVisibility(View.GONE);
                    if (SharedPrefs.getBoolean(mActivity, SharedPrefs.FLOATING_KEY, false)) {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_on));
                        ivOnOff.setTag("on");
                    } else {
                        ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_off));
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; only the two views registered in initListeners reach this
        // method.
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_switch_onoff:
                adjustOnOff();
                break;
        }
    }

    /**
     * Toggles the switch using the view tag as its state: the tag "off" means off, and any other
     * tag is handled as on. The icon and tag are always updated, whatever mFrom holds.
     */
    private void adjustOnOff() {
        if (ivOnOff.getTag().equals("off")) {
            // mFrom is the "from" extra read in initAction. Only "floating" starts or stops a
            // service; "back" and "home" just store a flag. Any other value, or none, flips the
            // icon and tag without saving anything.
            if ("back".equals(mFrom)) {
                SharedPrefs.save(mActivity, SharedPrefs.BACK_KEY, true);
            } else if ("home".equals(mFrom)) {
                SharedPrefs.save(mActivity, SharedPrefs.HOME_KEY, true);
            } else if ("floating".equals(mFrom)) {
                Log.e("Rowan", "Rowan: 1");
                // For the floating feature, the service is started before its flag is saved, so
                // the stored flag follows the service state.
                startService(new Intent(mActivity, Floatingclass.class));
                SharedPrefs.save(mActivity, SharedPrefs.FLOATING_KEY, true);
            }
            ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_on));
            ivOnOff.setTag("on");
        } else {
            if ("back".equals(mFrom)) {
                SharedPrefs.save(mActivity, SharedPrefs.BACK_KEY, false);
            } else if ("home".equals(mFrom)) {
                SharedPrefs.save(mActivity, SharedPrefs.HOME_KEY, false);
            } else if ("floating".equals(mFrom)) {
                // Stops the same service class that the turn-on branch started.
                stopService(new Intent(mActivity, Floatingclass.class));
                SharedPrefs.save(mActivity, SharedPrefs.FLOATING_KEY, false);
            }
            ivOnOff.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_switch_off));
            ivOnOff.setTag("off");
        }
    }


    /**
     * Starts the gift animation while the icon is still hidden; the icon only appears when
     * loadInterstialAd finds or receives a loaded ad.
     */
    private void loadGiftAd() {
        ivMore.setVisibility(View.GONE);
        ivMore.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) ivMore.getBackground()).start();
        loadInterstialAd();
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivMore.setVisibility(View.GONE);
                ivBlast.setVisibility(View.VISIBLE);
                ((AnimationDrawable) ivBlast.getBackground()).start();
                // When requestNewInterstitial returns true, this listener replaces any listener
                // that loadInterstialAd attached. Closing the ad hides both icons and asks for the
                // next ad; failure or load just hides them.
                if (SplitScreenShortcutApplication.getInstance().requestNewInterstitial()) {
                    SplitScreenShortcutApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Log.e("ad cloced", "ad closed");
                            ivBlast.setVisibility(View.GONE);
                            ivMore.setVisibility(View.GONE);
                            loadInterstialAd();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.e("fail", "fail");
                            ivBlast.setVisibility(View.GONE);
                            ivMore.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("loaded", "loaded");
                            ivBlast.setVisibility(View.GONE);
                            ivMore.setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A false result hides both icons right away and requests no new ad.
                    Log.e("else", "else");
                    ivBlast.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the gift icon if the shared interstitial is already loaded. Otherwise it discards the
     * ad object and request and asks the application to load a fresh one. If mInterstitialAd is
     * null, nothing happens.
     */
    private void loadInterstialAd() {
        try {
            if (SplitScreenShortcutApplication.getInstance().mInterstitialAd != null) {
                if (SplitScreenShortcutApplication.getInstance().mInterstitialAd.isLoaded()) {
                    Log.e("if", "if");
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    // Detaches the old listener before dropping the ad, so callbacks from the
                    // discarded ad no longer touch these views.
                    SplitScreenShortcutApplication.getInstance().mInterstitialAd.setAdListener(null);
                    SplitScreenShortcutApplication.getInstance().mInterstitialAd = null;
                    SplitScreenShortcutApplication.getInstance().ins_adRequest = null;
                    SplitScreenShortcutApplication.getInstance().LoadAds();
                    // Relies on LoadAds having assigned a new mInterstitialAd. If it did not, the
                    // resulting exception is caught below.
                    SplitScreenShortcutApplication.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.e("fail", "fail");
                            ivMore.setVisibility(View.GONE);
                            // On failure this calls itself again; the ad is still not loaded, so
                            // another fresh load is started, and this repeats until one succeeds.
                            loadInterstialAd();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            Log.e("load", "load");
                            ivMore.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
