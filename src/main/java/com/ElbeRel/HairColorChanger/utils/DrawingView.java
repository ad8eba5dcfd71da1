/*
 * Keeps the user's tracing in an off-screen bitmap the size of the view and draws the current
 * stroke over it. Touch events build a Path. In draw mode the Path goes into the bitmap when the
 * finger lifts; in erase mode it goes in on every move with a clearing paint. The mode setters
 * switch the one shared Paint between the two, and pathLength counts the distance drawn so that
 * callers can tell whether anything was traced.
 */
package com.ElbeRel.HairColorChanger.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The layer the hair is traced on. Finger strokes go into a transparent bitmap of the view's size,
 * so a capture of the view is a mask with ink only where the user traced.
 */
public class DrawingView extends View {

    /**
     * Half-transparent, so the photo shows through the strokes while tracing.
     */
    private static final int INK = Color.argb(128, 255, 64, 129);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;
    /**
     * True between setEraseMode and setDisableErase; it decides both how strokes reach the bitmap
     * and whether onDraw shows the live path.
     */
    private boolean erase;
    /**
     * Position of the previous touch event, so each move adds only the segment since then to
     * pathLength.
     */
    private float lastX, lastY;
    /**
     * Length of all strokes drawn since the last clear, in pixels.
     */
    private float pathLength;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Starting brush width in pixels, used until setStroke changes it.
        paint.setStrokeWidth(25);
        setDisableErase(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change replaces the bitmap, so strokes made before a resize are lost. Zero
        // sizes are skipped because a bitmap cannot have them, and drawCanvas stays null until a
        // real size arrives.
        if (w > 0 && h > 0) {
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvasBitmap != null) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
        // The stroke being drawn joins the bitmap when the finger lifts, so its ink is laid once.
        if (!erase) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN starts a new contour; lastX and lastY are set below, so the
                // first move is measured from this point.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                boolean up = event.getAction() == MotionEvent.ACTION_UP;
                path.lineTo(x, y);
                if (!erase) {
                    // Erased strokes add no length, so erasing never brings the count back toward
                    // zero; only clearCanvas does that.
                    pathLength += Math.hypot(x - lastX, y - lastY);
                }
                // Erasing clears the bitmap as the finger goes; ink joins it when the finger lifts.
                if ((erase || up) && drawCanvas != null) {
                    // The whole path since the finger went down is drawn each time; with CLEAR
                    // this only clears the same pixels again.
                    drawCanvas.drawPath(path, paint);
                }
                if (up) {
                    path.reset();
                }
                break;
            default:
                // Other actions are not consumed and change nothing.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public void setStroke(int width) {
        paint.setStrokeWidth(width);
    }

    /**
     * Back to drawing after setEraseMode.
     */
    public void setDisableErase(Context context) {
        erase = false;
        paint.setXfermode(null);
        paint.setColor(INK);
    }

    /**
     * Later strokes clear what they cross.
     */
    public void setEraseMode() {
        erase = true;
        // The ink colour stays set, but CLEAR ignores it and makes every pixel it covers
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void clearCanvas() {
        if (canvasBitmap != null) {
            canvasBitmap.eraseColor(Color.TRANSPARENT);
        }
        pathLength = 0;
        invalidate();
    }

    /**
     * How much has been drawn: 0 when nothing has been, or since clearCanvas.
     */
    public float getPathLength() {
        return pathLength;
    }
}
