/*
 * Robolectric tests of the guessing game: App loads the words into LitePal just once,
 * GuessYouLevelActivity lists the categories, and GuessYouActivity shows a category's words and
 * runs a countdown of the given time that ends in dialogs and stops when the page is left.
 */
package welvato.qqm.ewqy

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.njwdh.lan.yang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import welvato.qqm.ewqy.activity.GuessYouActivity
import welvato.qqm.ewqy.activity.GuessYouLevelActivity
import welvato.qqm.ewqy.entity.ZhutiContent
import welvato.qqm.ewqy.entity.ZhutiEntity

@RunWith(RobolectricTestRunner::class)
class GuessYouTest {
    /**
     * time defaults to 30; only the countdown tests pass a shorter one.
     */
    private fun game(title: String, time: Int = 30) =
        launch(GuessYouActivity::class.java, Intent().putExtra("title", title).putExtra("time", time))

    private fun GuessYouActivity.words() = findViewById<ViewGroup>(R.id.rcy_img).let { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text } }

    private fun GuessYouActivity.time() = findViewById<TextView>(R.id.iv_time).text.toString()

    /**
     * A leftward drag near the top of rcy_img, from 80 to 20 percent of its width.
     */
    private fun GuessYouActivity.swipe() = findViewById<View>(R.id.rcy_img).let { it.drag(it.width * 0.8f, 10f, it.width * 0.2f, 10f) }

    @Test
    fun wordsAreLoadedOnceAndListedByCategory() {
        (app as App).onCreate()
        assertEquals(3, LitePal.count(ZhutiEntity::class.java))
        assertEquals(13, LitePal.count(ZhutiContent::class.java))
        val levels = launch(GuessYouLevelActivity::class.java)
        val list = levels.findViewById<ListView>(R.id.list)
        // Categories come in words.txt line order with 随机 appended last; position 1 is 水果 since
        // this list has no header.
        assertEquals(listOf("动物", "水果", "物品", "随机"), (0 until list.count).map { list.getItemAtPosition(it) })
        list.performItemClick(null, 1, 0)
        assertEquals("水果", shadowOf(levels).nextStartedActivity.getStringExtra("title"))
        assertEquals(listOf("苹果", "香蕉", "西瓜", "葡萄"), game("水果").words())
        assertEquals(10, game("随机").words().size)
    }

    @Test
    fun countdownEndsInTheTimeUpDialog() {
        val guess = game("动物", 2)
        guess.findViewById<View>(R.id.iv_start).click()
        assertEquals(View.VISIBLE, guess.findViewById<View>(R.id.rcy_img).visibility)
        // The shown time counts down before the time-up dialog appears; its negative button leaves
        // the game.
        waitUntil { guess.time() == "1秒" }
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("时间到", shadowOf(alert()).title)
        alert().press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(guess.isFinishing)
    }

    @Test
    fun aSwipeResetsTheTimeAndTheLastWordAsksToClose() {
        val guess = game("动物", 3)
        guess.findViewById<View>(R.id.iv_start).click()
        waitUntil { guess.time() == "2秒" }
        // A swipe while the clock runs restarts it, so 1.5 s later no dialog has shown yet.
        guess.swipe()
        Thread.sleep(1500)
        idle(100)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // The swipe past the last word shows a dialog whose positive button leaves the game.
        repeat(3) { guess.swipe() }
        assertFalse(guess.isFinishing)
        alert().press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(guess.isFinishing)
        // Waiting past the 3 s afterwards adds no time-up dialog: the latest is still 关闭.
        Thread.sleep(3500)
        idle(100)
        assertEquals("关闭", shadowOf(alert()).title)
    }

    @Test
    fun theBackArrowLeavesAndStopsTheCountdown() {
        val guess = game("动物", 3)
        guess.findViewById<View>(R.id.iv_start).click()
        // The top bar's back arrow, found by android.R.id.home, leaves and stops the clock, so no
        // dialog shows even after 3.5 s.
        guess.findViewById<View>(android.R.id.home).click()
        assertTrue(guess.isFinishing)
        Thread.sleep(3500)
        idle(100)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
