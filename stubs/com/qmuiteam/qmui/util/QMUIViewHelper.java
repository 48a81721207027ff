/*
 * Stand-in for QMUI's view helper: slideIn slides a view in and slideOut slides
 * it out, in the given direction over the given time; setVisibility shows it first or hides it after.
 */
package com.qmuiteam.qmui.util;

import android.animation.Animator;
import android.view.View;

public final class QMUIViewHelper {
    public static void slideIn(View view, int duration, Animator.AnimatorListener listener, boolean setVisibility, QMUIDirection direction) {
        if (setVisibility) {
            view.setVisibility(View.VISIBLE);
        }
        view.setTranslationY(direction == QMUIDirection.BOTTOM_TO_TOP ? view.getHeight() : -view.getHeight());
        view.animate().translationY(0).setDuration(duration).setListener(listener);
    }

    public static void slideOut(View view, int duration, Animator.AnimatorListener listener, boolean setVisibility, QMUIDirection direction) {
        view.animate().translationY(direction == QMUIDirection.TOP_TO_BOTTOM ? view.getHeight() : -view.getHeight()).setDuration(duration).setListener(listener)
                .withEndAction(() -> {
                    if (setVisibility) {
                        view.setVisibility(View.GONE);
                    }
                    view.setTranslationY(0);
                });
    }
}
