/*
 * Stand-in for the mobile ads SDK's banner view: the ad service is not rebuilt, so no ad loads and
 * the banner stays empty, taking no room. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored here; the SDK's AdView starts a network load for a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
