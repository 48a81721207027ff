/* Stand-in for AndroidX PagerSnapHelper, under the name the code uses: a drag on the RecyclerView ends on a whole page. */
package androidx.recyclerview.widget;

public class k_2 {
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.snapToPage = true;
    }
}
