/* Stand-in for the image-edit library's 3x3 matrix: it wraps nine values, inverseMatrix() is its inverse and getValues() its values. */
package com.xinlan.imageeditlibrary.editimage.utils;

import android.graphics.Matrix;

public class Matrix3 {
    private final float[] values;

    public Matrix3(float[] values) {
        this.values = values.clone();
    }

    public Matrix3 inverseMatrix() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] out = new float[9];
        inverse.getValues(out);
        return new Matrix3(out);
    }

    public float[] getValues() {
        return values.clone();
    }
}
