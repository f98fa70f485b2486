/*
 * Holds the process-wide application object: onCreate stores it for getInstance, publishes the
 * application context through AppContext.context, and starts loading one interstitial ad that
 * screens later show through requestNewInterstitial.
 */
package com.prineren.screen.shortcut.overview.accessibility.notification;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AppContext;

public final class SplitScreenShortcutApplication extends Application {
    private static SplitScreenShortcutApplication instance;

    public InterstitialAd mInterstitialAd;
    public AdRequest ins_adRequest;

    public static SplitScreenShortcutApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        AppContext.context = getApplicationContext();
        LoadAds();
    }

    /** Makes the shared interstitial and starts loading it. */
    public void LoadAds() {
        mInterstitialAd = new InterstitialAd(this);
        ins_adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(ins_adRequest);
    }

    /** Shows the interstitial when one is loaded; true when it was shown. */
    public boolean requestNewInterstitial() {
        // The null check covers a call before LoadAds has run; an ad that is still loading or
        // failed to load gives false and shows nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }
}
