/*
 * Fills HomeFragment's flFeed and banner fields from the given root view, with one Utils.findRequiredViewAsType call per
 * field that takes its view id, a label for error messages and the expected widget class.
 */
package welvato.qqm.ewqy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.njwdh.lan.yang.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(
                view,
                R.id.fl_feed,//资源id
                "field 'flFeed'",//字段名，用于报错提示
                FrameLayout.class);//字段的类型
        target.banner = Utils.findRequiredViewAsType(
                view,
                R.id.banner,//资源id
                "field 'banner'",//字段名，用于报错提示
                Banner.class);//字段的类型

    }

    @Override
    public void unbind() {
        target.flFeed = null;
        target.banner = null;
        target = null;
    }
}
