/* Stand-in for Glide's Transition; this loader has none and passes null. */
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
