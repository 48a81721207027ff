/*
 * Stand-in for the ad SDK, which is not rebuilt: no ad network is called. The interstitial is a
 * plain placeholder dialog that reports the ad closed once the user closes it; the feed ad is a
 * placeholder label in its frame.
 */
package drawing.app.main.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("广告（占位）").setPositiveButton("关闭", null).create();
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }

    public static void showFeed(FrameLayout frame) {
        TextView label = new TextView(frame.getContext());
        label.setText("广告位（占位）");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(0xFFE0E0E0);
        frame.removeAllViews();
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (80 * frame.getResources().getDisplayMetrics().density)));
    }
}
