/* Stand-in for AndroidX SimpleItemAnimator; this RecyclerView animates nothing, so the flag is only kept. */
package androidx.recyclerview.widget;

public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public boolean supportsChangeAnimations = true;
}
