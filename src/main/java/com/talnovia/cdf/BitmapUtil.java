package com.talnovia.cdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the graphics download calls.
 */
public class BitmapUtil {

    /**
     * Returns a new bitmap holding bm turned clockwise by degree; a turn of 90 swaps width and
     * height.
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
