/* Stand-in for AndroidX LinearLayoutManager: the RecyclerView's direction, and which item is last in sight. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;
    int spanCount = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    /** The position of the last item at least partly inside the RecyclerView, or -1 when none is. */
    public int findLastVisibleItemPosition() {
        RecyclerView list = recyclerView;
        for (int i = list == null ? -1 : list.getChildCount() - 1; i >= 0; i--) {
            View child = list.getChildAt(i);
            boolean visible = orientation == HORIZONTAL
                    ? child.getLeft() < list.getScrollX() + list.getWidth() && child.getRight() > list.getScrollX()
                    : child.getTop() < list.getScrollY() + list.getHeight() && child.getBottom() > list.getScrollY();
            if (visible) {
                return i;
            }
        }
        return -1;
    }
}
