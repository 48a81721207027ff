/*
 * The launcher: shows HomeFragment or MineFragment above two bottom tabs, 首页 and 我的; the
 * selected tab's text is coloured.
 */
package welvato.qqm.ewqy.activity

import android.graphics.Color
import android.widget.TextView
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.ad.BaseActivity
import welvato.qqm.ewqy.fragment.HomeFragment
import welvato.qqm.ewqy.fragment.MineFragment

class MainActivity : BaseActivity() {
    /**
     * Both fragments are built once with the activity and reused, so each tab switch puts the same
     * instance back; their order matches the tabs'.
     */
    private val fragments = listOf(HomeFragment(), MineFragment())

    override fun getLayoutId() = R.layout.activity_main

    override fun initViews() {
        val tabs = listOf<TextView>(findViewById(R.id.tab_home), findViewById(R.id.tab_mine))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(tabs, index) } }
        selectTab(tabs, 0)
    }

    private fun selectTab(tabs: List<TextView>, index: Int) {
        // The Long literal is cut to its signed Int form, the type setTextColor takes; every other
        // tab goes grey.
        tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == index) 0xFF6330EA.toInt() else Color.GRAY) }
        // replace swaps whatever fl_container holds for the chosen fragment; commit only schedules
        // the change.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragments[index]).commit()
    }
}
