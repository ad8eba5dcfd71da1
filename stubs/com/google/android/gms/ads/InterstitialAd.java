/*
 * Stand-in for the mobile ads SDK's interstitial ad: the ad service is not rebuilt, so no ad ever
 * loads and none is shown. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false in this stub; the SDK returns true once an ad has finished loading.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
