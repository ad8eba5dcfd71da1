/*
 * Holds the photo path that the home screen sets and the editor reads, plus helpers to check the
 * network and fit the photo to the screen. compressImage decodes a size-capped bitmap, and resize
 * then scales it to the screen's width.
 */
package com.ElbeRel.HairColorChanger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared state and helpers of the editor: the picked photo's path, the network check for ads,
 * and the scaling that fits the photo to the screen.
 */
public class Utility {

    /**
     * File of the photo picked on the home screen; EditActivity loads it.
     */
    public static String path;

    /**
     * Longest side, in pixels, that compressImage decodes to.
     */
    private static final int MAX_SIDE = 1024;

    public static boolean isNetworkOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Decodes the file, halving its size until neither side is over MAX_SIDE. Returns null when
     * the file is missing or is no image.
     */
    public Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the width and height into options; no pixels are decoded.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // This is integer division: for 3000 by 2000 the sample goes 1, 2, 4 and stops at 4,
        // because 3000 / 4 is 750, giving a 750 by 500 bitmap.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Scales the bitmap, keeping its ratio, so that its width is the screen's.
     */
    public Bitmap resize(Bitmap bitmap, Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The float cast keeps the fraction until rounding: a bitmap 400 wide and 300 high on a
        // 320-pixel screen gives a height of 240.
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Sets the view's layout size to the point, plus the extra width and height given.
     */
    public void updatelayout(View view, Point point, int extraWidth, int extraHeight) {
        // The view must already have layout params, as one inside a parent has; the new size takes
        // effect at the next layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = point.x + extraWidth;
        params.height = point.y + extraHeight;
        view.setLayoutParams(params);
    }
}
