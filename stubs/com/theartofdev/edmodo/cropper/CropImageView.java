/*
 * Stand-in for the image cropper library's CropImageView, which is not served: it shows the
 * bitmap with the crop area outlined and crops the largest centred area of the chosen ratio. The
 * area is not dragged by hand. Only the members the app calls.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private int ratioX;
    private int ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /**
     * Crops to width:height from now on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        ratioX = aspectRatioX;
        ratioY = aspectRatioY;
        invalidate();
    }

    /**
     * A new bitmap of the crop area: the whole image until a ratio is set.
     */
    public Bitmap getCroppedImage() {
        Rect area = cropArea();
        return Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
    }

    /**
     * Takes the largest centred rectangle of the set ratio: 400×300 at 1:1 gives width 300 and
     * left 50. The library instead crops wherever the user left the crop window.
     */
    private Rect cropArea() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                width = height * ratioX / ratioY;
            } else {
                height = width * ratioY / ratioX;
            }
        }
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            RectF frame = new RectF(cropArea());
            getImageMatrix().mapRect(frame);
            frame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(frame, framePaint);
        }
    }
}
