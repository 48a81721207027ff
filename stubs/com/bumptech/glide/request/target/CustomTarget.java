/* Stand-in for Glide's CustomTarget: receives the loaded resource. */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<R> {
    public abstract void onResourceReady(R resource, Transition<? super R> transition);

    public abstract void onLoadCleared(Drawable placeholder);
}
