package com.ElbeRel.HairColorChanger.utils;

/**
 * The entries of the editor's two lists.
 */
public class ImageData {

    /**
     * One name for each colour of R.array.rainbow, in the same order.
     */
    public String[] haircolor = {
            "Black", "Brown", "Auburn", "Red", "Copper", "Blonde", "Pink", "Purple", "Blue"
    };

    /**
     * One name for each position of FilterHelper.getFilter.
     */
    public String[] filter = {
            "Original", "Grey", "Sepia", "Warm", "Cool", "Vivid", "Fade", "Invert"
    };
}
