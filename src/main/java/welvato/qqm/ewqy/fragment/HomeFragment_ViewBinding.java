/*
 * Fills HomeFragment's flFeed and banner fields from the given root view, with one c_2.c call per
 * field that takes its view id, a label for error messages and the expected widget class.
 */
package welvato.qqm.ewqy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.njwdh.lan.yang.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View view) {
        target.flFeed = c_2.c(
                view,
                R.id.fl_feed,//资源id
                "field 'flFeed'",//字段名，用于报错提示
                FrameLayout.class);//字段的类型
        target.banner = c_2.c(
                view,
                R.id.banner,//资源id
                "field 'banner'",//字段名，用于报错提示
                Banner.class);//字段的类型

    }
}
