/*
 * Stand-in for QMUI's view helper, under the names the code uses: i slides a view in and j slides
 * it out, in the given direction over the given time; setVisibility shows it first or hides it after.
 */
package g.e.a.p;

import android.animation.Animator;
import android.view.View;

public final class n {
    public static void i(View view, int duration, Animator.AnimatorListener listener, boolean setVisibility, e_2 direction) {
        if (setVisibility) {
            view.setVisibility(View.VISIBLE);
        }
        view.setTranslationY(direction == e_2.BOTTOM_TO_TOP ? view.getHeight() : -view.getHeight());
        view.animate().translationY(0).setDuration(duration).setListener(listener);
    }

    public static void j(View view, int duration, Animator.AnimatorListener listener, boolean setVisibility, e_2 direction) {
        view.animate().translationY(direction == e_2.TOP_TO_BOTTOM ? view.getHeight() : -view.getHeight()).setDuration(duration).setListener(listener)
                .withEndAction(() -> {
                    if (setVisibility) {
                        view.setVisibility(View.GONE);
                    }
                    view.setTranslationY(0);
                });
    }
}
