/*
 * Builds a colour-matrix filter for a list position and wraps it in InstaFilter. Positions 1 to 7
 * each have a matrix; every other position, 0 included, gives null.
 */
package com.ElbeRel.HairColorChanger.utils;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.libraryfilter.InstaFilter;

/**
 * The filters of the filter list, by position in ImageData.filter.
 */
public class FilterHelper {

    /**
     * Returns the filter at the position, or null for the first, the photo as it is.
     */
    public static InstaFilter getFilter(Context context, int position) {
        ColorMatrix matrix = new ColorMatrix();
        switch (position) {
            case 1:
                matrix.setSaturation(0);
                break;
            case 2:
                matrix.setSaturation(0);
                // postConcat applies the scale after the greying, so a grey of 200 comes out as
                // 214, 148 and 86 in red, green and blue.
                matrix.postConcat(scale(1.07f, 0.74f, 0.43f));
                break;
            case 3:
                matrix.set(scale(1.15f, 1f, 0.85f));
                break;
            case 4:
                matrix.set(scale(0.85f, 1f, 1.15f));
                break;
            case 5:
                matrix.setSaturation(1.8f);
                break;
            case 6:
                // Each channel becomes 0.7 of itself plus 60, so 0 turns into 60 and 255 into
                // about 239, which narrows the range.
                matrix.set(new float[]{
                        0.7f, 0, 0, 0, 60,
                        0, 0.7f, 0, 0, 60,
                        0, 0, 0.7f, 0, 60,
                        0, 0, 0, 1, 0});
                break;
            case 7:
                // Each channel becomes 255 minus itself, so red 255, 0, 0 turns into 0, 255, 255.
                matrix.set(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
                break;
            default:
                return null;
        }
        return new InstaFilter(matrix);
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }
}
