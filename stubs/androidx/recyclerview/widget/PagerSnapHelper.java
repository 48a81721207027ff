/* Stand-in for AndroidX PagerSnapHelper: a drag on the RecyclerView ends on a whole page. */
package androidx.recyclerview.widget;

public class PagerSnapHelper {
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snapToPage = true;
    }
}
