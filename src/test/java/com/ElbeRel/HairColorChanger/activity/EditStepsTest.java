/*
 * End-to-end tests of the editor's steps in order: crop, outline, colour and filter, each reached
 * from the launcher through AppDriver. Native graphics makes the bitmaps hold real pixels, so the
 * assertions read colours at chosen points of the 320 by 240 screen image. Points on the traced
 * line y = 120 check the stroke's effect, and points such as y = 200 check that the rest of the
 * photo is left alone.
 */
package com.ElbeRel.HairColorChanger.activity;

import static com.ElbeRel.HairColorChanger.activity.AppDriver.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ElbeRel.HairColorChanger.R;
import com.ElbeRel.HairColorChanger.adapter.RecycleViewAdapter;
import com.ElbeRel.HairColorChanger.utils.DrawingView;
import com.ElbeRel.HairColorChanger.utils.ImageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditStepsTest {

    /**
     * Compares red, green and blue within 3 each and ignores alpha, since blending and filtering
     * can shift a channel slightly.
     */
    private static void assertColour(int expected, int pixel) {
        assertEquals(Color.red(expected), Color.red(pixel), 3);
        assertEquals(Color.green(expected), Color.green(pixel), 3);
        assertEquals(Color.blue(expected), Color.blue(pixel), 3);
    }

    @Test
    public void cropCutsTheChosenRatioAndCropTabStartsAgainFromTheWholePhoto() throws Exception {
        EditActivity editor = openEditor(400, 300);
        click(editor.crop_16);
        click(editor.llNext);
        // The 400 by 300 photo shows at 320 by 240; a 16:9 crop of the full width keeps 320 and
        // cuts the height to 320 * 9 / 16 = 180.
        assertEquals(320, shown(editor.display_image).getWidth());
        assertEquals(180, shown(editor.display_image).getHeight());
        assertEquals(180, editor.ll_layout.getHeight());
        assertEquals(View.VISIBLE, editor.OutLineLayout.getVisibility());

        editor = openEditor(400, 300);
        // The crop view is closed and opened again, and the crop that follows must still cut from
        // the whole photo.
        click(editor.mCropCross);
        assertEquals(View.GONE, editor.cropImageView.getVisibility());
        click(editor.llCrop);
        assertEquals(View.VISIBLE, editor.cropImageView.getVisibility());
        click(editor.crop_3);
        click(editor.llNext);
        Bitmap cropped = shown(editor.display_image);
        // A 3:4 crop of the full 240 height is 180 wide; centred in 320, it spans columns 70 to
        // 249.
        assertEquals(180, cropped.getWidth());
        assertEquals(240, cropped.getHeight());
        // Centred: the photo's red half and blue half both lie in it.
        assertColour(Color.RED, cropped.getPixel(5, 120));
        assertColour(Color.BLUE, cropped.getPixel(175, 120));
    }

    @Test
    public void outlineNeedsAStrokeAndTheBrushWidthReachesTheMask() throws Exception {
        EditActivity editor = openEditor(400, 300);
        click(editor.llNext);
        click(editor.llNext);
        // With no stroke yet, Next refuses with a toast and the outline step stays shown.
        assertEquals("Please draw something.....!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editor.OutLineLayout.getVisibility());

        click(editor.mBrush);
        assertEquals(View.VISIBLE, editor.llSeekbarView.getVisibility());
        // The seek bar starts at 25, the same as DrawingView's starting brush width.
        assertEquals(25, editor.discreteSeekBar.getProgress());
        editor.discreteSeekBar.setProgress(60);
        click(editor.cross);
        assertEquals(View.GONE, editor.llSeekbarView.getVisibility());
        stroke(editor.findViewById(R.id.drawingview), 20, 120, 300, 120);
        click(editor.llNext);

        Bitmap mask = shown(editor.mask_image);
        assertTrue(Color.alpha(mask.getPixel(160, 120)) > 0);
        // A 60-pixel brush along y = 120 covers y 90 to 150, so y = 145 is inked and y = 200 is
        // clear.
        assertTrue("a 60 pixel wide stroke", Color.alpha(mask.getPixel(160, 145)) > 0);
        assertEquals(0, Color.alpha(mask.getPixel(160, 200)));
        assertEquals(View.VISIBLE, editor.mRecycleView.getVisibility());
    }

    @Test
    public void eraseRemovesInkAndClearEmptiesTheDrawing() throws Exception {
        EditActivity editor = openEditor(400, 300);
        click(editor.llNext);
        DrawingView drawing = editor.findViewById(R.id.drawingview);
        stroke(drawing, 20, 120, 300, 120);
        click(editor.mErase);
        // The eraser crosses the ink at x = 160 with the unchanged 25-pixel width and clears only
        // that spot; x = 60 keeps its ink.
        stroke(drawing, 160, 20, 160, 220);
        Bitmap ink = editor.getBitmapFromView(drawing);
        assertEquals(0, Color.alpha(ink.getPixel(160, 120)));
        assertTrue(Color.alpha(ink.getPixel(60, 120)) > 0);

        click(editor.mDraw);
        stroke(drawing, 160, 20, 160, 220);
        // Back in draw mode, the same vertical stroke lays ink where the eraser had cleared.
        assertTrue(Color.alpha(editor.getBitmapFromView(drawing).getPixel(160, 120)) > 0);

        click(editor.mClear);
        assertEquals(0, Color.alpha(editor.getBitmapFromView(drawing).getPixel(60, 120)));
        // Clear empties the bitmap and resets the drawn length, so Next shows the same toast as
        // when nothing had been drawn.
        click(editor.llNext);
        assertEquals("Please draw something.....!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourTapTintsTheTracedHairAndANewColourReplacesIt() throws Exception {
        int[] rainbow = appResources().getIntArray(R.array.rainbow);
        // Each name in the colour list needs a colour at the same index of R.array.rainbow.
        assertEquals(rainbow.length, new ImageData().haircolor.length);
        EditActivity editor = colouredEditor(2);
        Bitmap tint = shown(editor.mask_image);
        assertColour(rainbow[2], tint.getPixel(160, 120));
        // Only the traced pixels take the tint; below the stroke the mask stays fully transparent.
        assertEquals(0, Color.alpha(tint.getPixel(160, 200)));

        tapRow(editor.mRecycleView, 0);
        // A second tap replaces the tint instead of mixing over it: the pixel matches colour 0
        // alone.
        assertColour(rainbow[0], shown(editor.mask_image).getPixel(160, 120));
        RecycleViewAdapter adapter = (RecycleViewAdapter) editor.mRecycleView.getAdapter();
        assertEquals(0, adapter.selected_position);
        View row = editor.mRecycleView.findViewHolderForAdapterPosition(0).itemView;
        // The tapped row repaints in the primary colour, as the adapter does for
        // selected_position.
        assertEquals(appResources().getColor(R.color.colorPrimary),
                ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void confirmDialogGoesBackToColoursOrOnToFilters() throws Exception {
        EditActivity editor = colouredEditor(3);
        click(editor.llNext);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour list is hidden while the dialog is open; the negative button closes the
        // dialog and shows the list again.
        assertEquals(View.GONE, editor.mRecycleView.getVisibility());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, editor.mRecycleView.getVisibility());

        confirm(editor);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, editor.save.getVisibility());
        assertEquals(View.GONE, editor.llNext.getVisibility());
        assertEquals(View.GONE, editor.mask_image.getVisibility());
        // The list now holds the filters, one row for each name in ImageData.filter.
        assertEquals(new ImageData().filter.length, editor.mRecycleView.getAdapter().getItemCount());
        // Photo and tint are one image now: the tint on the stroke, the photo away from it.
        Bitmap flat = shown(editor.display_image);
        // (60, 120) lies on the stroke and (60, 200) lies off it, both in the photo's red half.
        assertNotEquals(Color.RED, flat.getPixel(60, 120));
        assertColour(Color.RED, flat.getPixel(60, 200));
    }

    @Test
    public void filterTapFiltersTheFlattenedImageAndANewFilterReplacesIt() throws Exception {
        EditActivity editor = colouredEditor(1);
        confirm(editor);
        Bitmap flat = shown(editor.display_image);
        tapRow(editor.mRecycleView, 0);
        // Position 0 has no filter, so the very same bitmap object stays shown, not a copy.
        assertSame("the first filter is none", flat, shown(editor.display_image));

        tapRow(editor.mRecycleView, 1);
        int grey = shown(editor.display_image).getPixel(60, 200);
        // Grey makes all three channels equal, and pure red once greyed no longer has 255 in red.
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(Color.red(grey), 255);

        // Warm keeps pure red red: it starts again from the flattened image, not from the grey one.
        tapRow(editor.mRecycleView, 3);
        // Warm multiplies red by 1.15, so 255 stays at the cap, while green and blue stay 0.
        assertColour(Color.RED, shown(editor.display_image).getPixel(60, 200));
    }

    private static android.content.res.Resources appResources() {
        return app().getResources();
    }
}
