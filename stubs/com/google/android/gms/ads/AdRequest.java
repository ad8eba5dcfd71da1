/*
 * Stand-in for the mobile ads SDK's AdRequest: the ad service is not rebuilt, so a request carries
 * nothing. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
