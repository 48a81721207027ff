package welvato.qqm.ewqy

import android.widget.TextView
import com.njwdh.lan.yang.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import welvato.qqm.ewqy.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tabsSwitchBetweenHomeAndMine() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.banner))
        activity.findViewById<TextView>(R.id.tab_mine).performClick()
        assertNull(activity.findViewById(R.id.banner))
        assertNotNull(activity.findViewById(R.id.qib_user_notice))
        activity.findViewById<TextView>(R.id.tab_home).performClick()
        assertNotNull(activity.findViewById(R.id.banner))
    }
}
