/*
 * Empties Glide's memory cache at launch and on low memory, and its disk cache at each launch.
 */
package com.ElbeRel.HairColorChanger;

import android.app.Application;

import com.bumptech.glide.Glide;

public class HairColorApp extends Application {

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Glide.get(HairColorApp.this).clearDiskCache();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Glide.get(this).clearMemory();
        // Glide requires disk-cache clearing off the main thread, so it runs on a separate thread.
        new Thread(runnable).start();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

}
