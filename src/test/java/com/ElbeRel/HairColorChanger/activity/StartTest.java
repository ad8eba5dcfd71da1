/*
 * Checks the app from process start to the open editor under Robolectric. The first test fills
 * Glide's memory pool and disk cache, then calls the application's onCreate and onLowMemory
 * directly and expects both emptied. The others follow the launcher's pick intent into
 * EditActivity and check the scaled photo, the two back steps, and the editor's start state online
 * and offline.
 */
package com.ElbeRel.HairColorChanger.activity;

import static com.ElbeRel.HairColorChanger.activity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.ElbeRel.HairColorChanger.HairColorApp;
import com.ElbeRel.HairColorChanger.R;
import com.ElbeRel.HairColorChanger.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.StringSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void appStartAndLowMemoryClearGlideCaches() throws Exception {
        HairColorApp app = (HairColorApp) app();
        BitmapPool pool = Glide.get(app).getBitmapPool();
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Glide's disk cache is one for the whole process, whatever the folder asked for here.
        DiskCache disk = DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(app), 1 << 20);
        Key key = new StringSignature("photo");
        // The writer only creates an empty file; returning true tells the cache that the write
        // succeeded, so the entry is kept.
        disk.put(key, file -> {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                return false;
            }
        });
        assertNotNull(disk.get(key));
        // onCreate runs again on the already created app, and its clearing is what is checked
        // next.
        app.onCreate();
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
        // Polls up to 100 times, 50 ms apart (about 5 s), because the disk entry is not yet gone
        // when onCreate returns.
        for (int i = 0; i < 100 && disk.get(key) != null; i++) {
            Thread.sleep(50);
        }
        assertNull("the disk cache is cleared on a worker thread", disk.get(key));

        // The pool is refilled so that onLowMemory is shown to clear it on its own.
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        app.onLowMemory();
        assertNull(pool.get(8, 8, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void launcherPicksPhotoAndEditorShowsIt() throws Exception {
        Activity home = launch();
        assertTrue(home instanceof MainActivity);
        home.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick stays home", shadowOf(home).getNextStartedActivity());

        // The picked photo is 400×300 and is returned as a file URI; the colour checks below
        // expect red on its left side and blue on its right.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(400, 300))));
        EditActivity editor = next(home, EditActivity.class);
        Bitmap shown = shown(editor.cropImageView);
        // Scaled to the screen's width of 320 pixels.
        assertEquals(320, shown.getWidth());
        // The height follows the width's scale: 300 × 320 / 400 = 240, so the 4:3 ratio is kept.
        assertEquals(240, shown.getHeight());
        // Pixels near both edges keep their colours, so the scaled image spans the full width.
        assertEquals(0xFFFF0000, shown.getPixel(10, 120));
        assertEquals(0xFF0000FF, shown.getPixel(310, 120));
        assertTrue(new File(Utility.path).isFile());

        // Back first leaves the crop view, then returns home.
        click(editor.mBack);
        // The first back only hides the crop view; the editor stays open.
        assertEquals(View.GONE, editor.cropImageView.getVisibility());
        // The second back must both start MainActivity and finish the editor.
        editor.onBackPressed();
        next(editor, MainActivity.class);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorSizesWorkAreaDisablesLaterStepsAndHidesBannerOffline() throws Exception {
        EditActivity editor = openEditor(400, 300);
        assertEquals(320, editor.ll_layout.getWidth());
        assertEquals(240, editor.ll_layout.getHeight());
        assertEquals(View.VISIBLE, editor.adView.getVisibility());
        // Colour and filter start disabled, and the colour label is drawn in the disabletext
        // colour.
        assertFalse(editor.llColor.isEnabled());
        assertFalse(editor.llFilter.isEnabled());
        assertEquals(app().getResources().getColor(R.color.disabletext),
                editor.text_color.getCurrentTextColor());

        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The offline case is checked on a second, newly opened editor, not on the first one.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, openEditor(400, 300).adView.getVisibility());
    }
}
