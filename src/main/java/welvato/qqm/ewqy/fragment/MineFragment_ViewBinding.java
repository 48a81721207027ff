/*
 * Wires MineFragment to its inflated view: two Utils.findRequiredViewAsType calls fill topBar and qib_user_notice,
 * and four Utils.findRequiredView calls attach listeners to the privacy, share, ad and feedback views. Every listener
 * forwards to the same viewClick, which chooses the action by view id. A new clickable view
 * therefore needs both a binding here and a case there.
 */
package welvato.qqm.ewqy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.njwdh.lan.yang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * target is declared final so the anonymous listener classes below can refer to it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(
                view,
                R.id.topBar,
                "field 'topBar'",
                QMUITopBarLayout.class);
        target.qib_user_notice = Utils.findRequiredViewAsType(
                view,
                R.id.qib_user_notice,
                "field 'qib_user_notice'",
                TextView.class);

        Utils.findRequiredView
                (view,
                        R.id.privacy_policy,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Passing the clicked view on lets viewClick read its id; the override
                        // does nothing else.
                        target.viewClick(v);
                    }
                });

        Utils.findRequiredView
                (view,
                        R.id.action_share,
                        "method 'viewClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });

        Utils.findRequiredView
                (view,
                        R.id.qib_ad,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });

        Utils.findRequiredView
                (view,
                        R.id.action_feedback,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.viewClick(v);
                    }
                });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.qib_user_notice = null;
        target = null;
    }
}
