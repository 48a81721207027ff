/*
 * Base of the tab fragments: inflates getLayoutId(), binds the views through ButterKnife, then
 * calls initView(). showFeedAd puts the feed ad stand-in into a frame; showAd shows the
 * interstitial stand-in and calls loadFeed() once it is closed.
 */
package drawing.app.main.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class AdFragment extends Fragment {
    protected Context mContext;
    protected FragmentActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Called when the interstitial ad shown by showAd() is closed. */
    protected void loadFeed() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void showFeedAd(FrameLayout frame) {
        AdStandIn.showFeed(frame);
    }

    protected void showAd() {
        AdStandIn.showInterstitial(mActivity, this::loadFeed);
    }
}
