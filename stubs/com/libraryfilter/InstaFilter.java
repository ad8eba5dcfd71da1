/*
 * Stand-in for the photo filter library's InstaFilter, whose filters run on the GPU renderer that
 * is not rebuilt: a filter here is a colour matrix that GPUImage applies on the CPU.
 */
package com.libraryfilter;

import android.graphics.ColorMatrix;

public class InstaFilter {

    private final ColorMatrix colorMatrix;

    public InstaFilter(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
    }

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }
}
