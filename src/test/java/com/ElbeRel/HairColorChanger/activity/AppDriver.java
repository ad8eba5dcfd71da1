/*
 * Test helpers that run the real screens under Robolectric and give them the same input a user
 * would: clicks, finger strokes built from MotionEvents, list taps, and a picked photo delivered
 * as an activity result. openEditor goes through launcher, pick and editor in turn, and
 * colouredEditor and confirm carry on through the editor's steps. Almost every helper ends with
 * idle, so queued layout and dialog work has run before the next assertion.
 */
package com.ElbeRel.HairColorChanger.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ElbeRel.HairColorChanger.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Drives the app as a person does: the launcher from the manifest, the photo pick, the editor's
 * buttons and touches. Test photos are red on the left half and blue on the right.
 */
final class AppDriver {

    private AppDriver() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main thread has queued, layout passes included, and lets the time for a
     *  double tap pass, so that two taps are two single taps. */
    static void idle() {
        // Moves the main looper's clock on by half a second and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Starts the activity that the manifest names as the launcher. */
    static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class is read from the launch intent, so the tests follow any change of launcher in
        // the manifest without edits.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static File photo(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // After the clip only the left half is painted red: at 400 wide, columns 0 to 199 are red
        // and 200 to 399 stay blue.
        canvas.clipRect(0, 0, width / 2, height);
        canvas.drawColor(Color.RED);
        File file = File.createTempFile("photo", ".png", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded photo has exactly these two colours.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The next activity the given one started, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if the activity started anything other than the expected screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Launcher, pick of a photo of the given size, editor. */
    static EditActivity openEditor(int width, int height) throws Exception {
        MainActivity home = (MainActivity) launch();
        home.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        // The pick intent is answered with a file Uri of the new photo, as a gallery would answer
        // with its own Uri.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(width, height))));
        return next(home, EditActivity.class);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger stroke through the points, given as x, y pairs in the view's pixels. */
    static void stroke(View view, float... points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is the down, the last pair the up, and the rest are moves; a single
            // pair gives only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Passing i as the offset makes event times rise along the stroke.
            touch(view, time, i, action, points[i], points[i + 1]);
        }
        idle();
    }

    /** A tap on the list's row at the position. */
    static void tapRow(RecyclerView list, int position) {
        // The row must be laid out, or no view holder is found.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        touch(list, time, 0, MotionEvent.ACTION_DOWN, x, y);
        // The up comes 10 ms after the down at the same point, which the list's gesture detector
        // takes as a single tap.
        touch(list, time, 10, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void touch(View view, long downTime, int after, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, downTime + after, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static Bitmap shown(ImageView view) {
        // Any drawable other than a BitmapDrawable fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The editor on a 400 x 300 photo (320 x 240 on screen), at the colour step with a stroke
     *  across the middle and the colour at the position tapped. */
    static EditActivity colouredEditor(int colour) throws Exception {
        EditActivity editor = openEditor(400, 300);
        // The first Next moves from the crop step to the outline step. The stroke runs along y =
        // 120, and the second Next moves on to the colour step.
        click(editor.llNext);
        stroke(editor.findViewById(R.id.drawingview), 20, 120, 160, 120, 300, 120);
        click(editor.llNext);
        tapRow(editor.mRecycleView, colour);
        return editor;
    }

    /** Next on the colour step, then the dialog's way on to the filter step. */
    static void confirm(EditActivity editor) {
        click(editor.llNext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.llSaveChange));
    }
}
