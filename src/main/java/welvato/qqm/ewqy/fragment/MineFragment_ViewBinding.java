/*
 * Wires MineFragment to its inflated view: two c_2.c calls fill topBar and qib_user_notice, and
 * four c_2.b calls attach listeners to the privacy, share, ad and feedback views. Every listener
 * forwards to the same viewClick, which chooses the action by view id. A new clickable view
 * therefore needs both a binding here and a case there.
 */
package welvato.qqm.ewqy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.njwdh.lan.yang.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * target is declared final so the anonymous listener classes below can refer to it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View view) {
        target.topBar = c_2.c(
                view,
                R.id.topBar,
                "field 'topBar'",
                QMUITopBarLayout.class);
        target.qib_user_notice = c_2.c(
                view,
                R.id.qib_user_notice,
                "field 'qib_user_notice'",
                TextView.class);

        c_2.b
                (view,
                        R.id.privacy_policy,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        // Passing the clicked view on lets viewClick read its id; the override
                        // does nothing else.
                        target.viewClick(v);
                    }
                });

        c_2.b
                (view,
                        R.id.action_share,
                        "method 'viewClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.viewClick(v);
                    }
                });

        c_2.b
                (view,
                        R.id.qib_ad,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.viewClick(v);
                    }
                });

        c_2.b
                (view,
                        R.id.action_feedback,//资源id
                        "method 'viewClick'")//方法名用于报错提示
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.viewClick(v);
                    }
                });
    }
}
