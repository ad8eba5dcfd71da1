/*
 * Gives each screen an interstitial ad that starts loading in onCreate. Subclasses call
 * showInterstitialAd when they choose, and nothing shows until the load has finished.
 */
package com.ElbeRel.HairColorChanger.baseclass;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the app's screens: it loads an interstitial ad when the screen is created, for
 * showInterstitialAd to show later.
 */
public class BaseActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial ad if one has loaded; otherwise does nothing.
     */
    public void showInterstitialAd() {
        // interstitialAd is assigned only in onCreate, so onCreate must have run before this is
        // called.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
