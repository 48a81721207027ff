/*
 * Stand-in for the image-edit library's ImageViewTouchBase: an image view whose display type
 * fits the image to the view or shows it as it is; imageViewMatrix maps the image onto the view.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public enum DisplayType {
        NONE,
        FIT_TO_SCREEN
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayType(DisplayType type) {
        setScaleType(type == DisplayType.FIT_TO_SCREEN ? ScaleType.FIT_CENTER : ScaleType.CENTER);
    }

    public Matrix getImageViewMatrix() {
        return new Matrix(getImageMatrix());
    }
}
