/*
 * Runs a full save under Robolectric and checks its two results: the PNG at the static
 * EditActivity.savepath and the ShareActivity it starts. saved() gives each test a freshly saved
 * editor. The share test then presses ShareActivity's buttons in order, taking each started intent
 * from the same shadow queue.
 */
package com.ElbeRel.HairColorChanger.activity;

import static com.ElbeRel.HairColorChanger.activity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.ElbeRel.HairColorChanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Native graphics mode gives bitmaps real pixels, so the PNG's size and colours can be tested.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    /** A coloured and filtered photo, saved: returns the editor once the save has ended. */
    private static EditActivity saved() throws Exception {
        EditActivity editor = colouredEditor(1);
        confirm(editor);
        tapRow(editor.mRecycleView, 1);
        editor.save.performClick();
        // The save ends off the main thread, so this polls up to 250 times, 20 ms apart (about 5
        // s), running posted work each time, until an activity start is queued; peek leaves it
        // queued for the tests to take.
        for (int i = 0; i < 250 && shadowOf(editor).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return editor;
    }

    @Test
    public void saveWritesTheWorkAreaAsPngAndOpensShare() throws Exception {
        EditActivity editor = saved();
        File file = new File(EditActivity.savepath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "spalthair"), file.getParentFile());
        assertTrue(file.getName().matches("image\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        // 320×240 is the same work area size that StartTest asserts for the editor.
        assertEquals(320, png.getWidth());
        assertEquals(240, png.getHeight());
        // The filter is saved: grey away from the stroke.
        int pixel = png.getPixel(60, 200);
        // Equal red and blue channels mark this pixel as turned grey.
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // Robolectric's shadow records every path passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(ShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheSavedFileAsContentUriOrToAnInstalledApp() throws Exception {
        ShareActivity share = next(saved(), ShareActivity.class);
        assertEquals(320, shown(share.image_display).getWidth());

        click(share.share);
        // Sharing goes through a chooser; the real send intent travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The read grant is what lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.ElbeRel.HairColorChanger.provider", uri.getAuthority());
        // Reading through the app's provider must give exactly the bytes of the saved file.
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(EditActivity.savepath).toPath()), in.readAllBytes());
        }

        // No Facebook package is installed in Robolectric, so the button shows a toast and starts
        // nothing.
        click(share.facebook);
        assertEquals(share.getString(R.string.facebook_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        // Registering a package with the shadow package manager makes WhatsApp look installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        click(share.whatsapp);
        Intent direct = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(uri, direct.getParcelableExtra(Intent.EXTRA_STREAM));

        click(share.back);
        assertTrue(share.isFinishing());
    }
}
