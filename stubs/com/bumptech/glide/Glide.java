/*
 * Stand-in for Glide's bitmap loading as the code calls it: with(activity).asBitmap().load(path)
 * .into(target) decodes the file and hands the bitmap to the target's onResourceReady.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.request.target.CustomTarget;

public final class Glide {
    private String path;

    public static Glide with(Activity activity) {
        return new Glide();
    }

    public Glide asBitmap() {
        return this;
    }

    public Glide load(String path) {
        this.path = path;
        return this;
    }

    public void into(CustomTarget<Bitmap> target) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            target.onResourceReady(bitmap, null);
        }
    }
}
