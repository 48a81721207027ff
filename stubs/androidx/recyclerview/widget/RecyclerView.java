/*
 * Stand-in for AndroidX RecyclerView: shows one view per adapter item, in order, laid out by its
 * LinearLayoutManager (a row, a column or a grid), without recycling. Dragging scrolls it and is
 * reported to the scroll listeners as DRAGGING, then IDLE; with a snap helper attached a drag ends
 * on a whole page.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final ItemAnimator itemAnimator = new SimpleItemAnimator();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private Adapter<?> adapter;
    private LinearLayoutManager layoutManager;
    private int contentLength;
    private float lastTouch;
    private boolean dragging;
    boolean snapToPage;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // A null adapter throws NullPointerException here, while AndroidX accepts null to clear
        // the list.
        adapter.recyclerView = this;
        populate();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        for (int i = 0; i < items.getItemCount(); i++) {
            // Every item gets a new holder with view type 0. AndroidX asks getItemViewType,
            // creates holders only for items it lays out, and reuses them.
            ViewHolder holder = items.onCreateViewHolder(this, 0);
            items.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    boolean isHorizontal() {
        return layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int spanCount() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int span = spanCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            if (isHorizontal()) {
                child.measure(lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : unspecified,
                        getChildMeasureSpec(heightSpec, 0, lp.height));
            } else {
                child.measure(span > 1 ? MeasureSpec.makeMeasureSpec(width / span, MeasureSpec.EXACTLY) : getChildMeasureSpec(widthSpec, 0, lp.width),
                        lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : unspecified);
            }
        }
        int[] size = arrange(false, width);
        setMeasuredDimension(resolveSize(size[0], widthSpec), resolveSize(size[1], heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(true, r - l);
    }

    /** Places the children one after another (rows of spanCount when vertical); returns the content's width and height. */
    private int[] arrange(boolean layout, int width) {
        int span = spanCount();
        int along = 0;
        int across = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (isHorizontal()) {
                if (layout) child.layout(along, 0, along + w, h);
                along += w;
                across = Math.max(across, h);
            } else {
                int column = i % span;
                int left = column * width / span;
                if (layout) child.layout(left, along, left + w, along + h);
                rowHeight = Math.max(rowHeight, h);
                across = Math.max(across, left + w);
                if (column == span - 1 || i == getChildCount() - 1) {
                    along += rowHeight;
                    rowHeight = 0;
                }
            }
        }
        contentLength = along;
        return isHorizontal() ? new int[]{along, across} : new int[]{across, along};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    private void track(MotionEvent event) {
        boolean horizontal = isHorizontal();
        float position = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(position - lastTouch) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    int offset = (horizontal ? getScrollX() : getScrollY()) + (int) (lastTouch - position);
                    scrollToOffset(offset);
                    lastTouch = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int page = horizontal ? getWidth() : getHeight();
                    if (snapToPage && page > 0) {
                        // Snaps to the nearest multiple of the view's own width or height, whereas
                        // AndroidX PagerSnapHelper centres the child closest to the middle.
                        scrollToOffset(Math.round((horizontal ? getScrollX() : getScrollY()) / (float) page) * page);
                    }
                    // Goes straight to IDLE with no fling and no SETTLING state, which AndroidX
                    // reports while the list keeps moving after release.
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
    }

    private void scrollToOffset(int offset) {
        int max = Math.max(0, contentLength - (isHorizontal() ? getWidth() : getHeight()));
        offset = Math.max(0, Math.min(offset, max));
        if (isHorizontal()) {
            scrollTo(offset, 0);
        } else {
            scrollTo(0, offset);
        }
    }

    private void setScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {
        /**
         * Only state changes are reported; this stub has no onScrolled callback, which AndroidX
         * calls as the list moves.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
