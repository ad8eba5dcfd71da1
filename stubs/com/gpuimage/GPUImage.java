/*
 * Stand-in for the GPUImage renderer, which is not rebuilt: it draws the image through the
 * filter's colour matrix with android.graphics on the CPU. Only the members the app calls.
 */
package com.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.libraryfilter.InstaFilter;

public class GPUImage {

    private InstaFilter filter;
    private Bitmap image;

    /**
     * The context is ignored here; the library's GPUImage uses it to set up its OpenGL renderer.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(InstaFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /**
     * A new bitmap: the image drawn through the filter. The image itself is left as it is.
     */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        new Canvas(result).drawBitmap(image, 0, 0, paint);
        return result;
    }

    public void deleteImage() {
        image = null;
    }
}
