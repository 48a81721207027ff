/*
 * Stand-in for the youth Banner: shows its adapter's items one at a time, moves to the next one
 * every loop period, marks the current one on its indicator and reports a tap on it.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    private BannerAdapter adapter;
    private CircleIndicator indicator;
    private OnBannerListener listener;
    private RecyclerView.ViewHolder page;
    private long loopTime = 3000L;
    private int current;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && page != null) {
                listener.OnBannerClick(adapter.getData(current), current);
            }
        });
    }

    public Banner setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        show(0);
        restartLoop();
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        restartLoop();
        return this;
    }

    public Banner setIndicator(CircleIndicator indicator) {
        this.indicator = indicator;
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        show(current);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void restartLoop() {
        removeCallbacks(loop);
        postDelayed(loop, loopTime);
    }

    // Each page change builds a new holder and swaps its view in, and the user cannot swipe,
    // unlike the library's Banner, whose ViewPager2 lets pages be swiped.
    private void show(int position) {
        int count = adapter == null ? 0 : adapter.getRealCount();
        if (count == 0) {
            return;
        }
        current = position % count;
        if (page != null) {
            removeView(page.itemView);
        }
        page = adapter.onCreateHolder(this, 0);
        adapter.onBindView(page, adapter.getData(current), current, count);
        addView(page.itemView, 0);
        if (indicator != null) {
            indicator.onPageChanged(count, current);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
