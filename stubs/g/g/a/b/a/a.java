/* Stand-in for the image-edit library's 3x3 matrix, under the names the code uses: it wraps nine values, c() is its inverse and b() its values. */
package g.g.a.b.a;

import android.graphics.Matrix;

public class a {
    private final float[] values;

    public a(float[] values) {
        this.values = values.clone();
    }

    public a c() {
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] out = new float[9];
        inverse.getValues(out);
        return new a(out);
    }

    public float[] b() {
        return values.clone();
    }
}
