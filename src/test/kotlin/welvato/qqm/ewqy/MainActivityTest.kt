/*
 * Robolectric tests of the main screen: switching the home and mine tabs, banner pages that start
 * only after the ad dialog is dismissed, the ad setting in the mine tab that survives a relaunch,
 * the policy and agreement pages, and a feedback dialog that refuses empty input.
 */
package welvato.qqm.ewqy

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.njwdh.lan.yang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welvato.qqm.ewqy.activity.AskActivity
import welvato.qqm.ewqy.activity.DrawImageActivity
import welvato.qqm.ewqy.activity.GuessYouLevelActivity
import welvato.qqm.ewqy.activity.MainActivity
import welvato.qqm.ewqy.activity.PrivacyActivity
import welvato.qqm.ewqy.activity.ZhixunActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts from its own freshly
     * launched activity.
     */
    private val main = launch(MainActivity::class.java)

    /**
     * Clicks the banner, runs the posted work and dismisses the latest alert with its positive
     * button. It returns the next intent the activity started, or null when it started none.
     */
    private fun tapBanner(): Intent? {
        main.findViewById<android.view.View>(R.id.banner).performClick()
        idle()
        closeAd()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun tabsSwitchBetweenHomeAndMine() {
        assertNotNull(main.findViewById(R.id.banner))
        main.findViewById<TextView>(R.id.tab_mine).click()
        assertNull(main.findViewById(R.id.banner))
        assertNotNull(main.findViewById(R.id.qib_user_notice))
        main.findViewById<TextView>(R.id.tab_home).click()
        assertNotNull(main.findViewById(R.id.banner))
    }

    @Test
    fun bannerPagesOpenAfterTheAd() {
        for (page in listOf(AskActivity::class.java, GuessYouLevelActivity::class.java, ZhixunActivity::class.java)) {
            // Waits 4000 ms of looper time before each tap and expects the three taps to open
            // these pages in list order.
            idle(4000)
            assertEquals(page.name, tapBanner()!!.component!!.className)
        }
        idle(4000)
        val pick = tapBanner()!!
        // The fourth tap asks to pick content; a cancelled result must start no further activity.
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(main).nextStartedActivity)
        idle(16000)
        // A one-byte cache file returned as the picked data must lead to DrawImageActivity,
        // carrying that file's path in the file_path extra.
        val file = File(app.cacheDir, "picked.png").apply { writeBytes(ByteArray(1)) }
        shadowOf(main).receiveResult(tapBanner()!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val draw = shadowOf(main).nextStartedActivity
        assertEquals(DrawImageActivity::class.java.name, draw.component!!.className)
        assertEquals(file.path, draw.getStringExtra("file_path"))
    }

    @Test
    fun mineTogglesTheStoredAdSettingAndOpensItsPages() {
        main.findViewById<TextView>(R.id.tab_mine).click()
        val notice = main.findViewById<TextView>(R.id.qib_user_notice)
        assertEquals("个性化广告 开启", notice.text)
        main.findViewById<TextView>(R.id.qib_ad).click()
        assertEquals("个性化广告 关闭", notice.text)
        // A second activity must show the toggled value, so the setting is stored outside the
        // first activity instance.
        val restarted = launch(MainActivity::class.java)
        restarted.findViewById<TextView>(R.id.tab_mine).click()
        assertEquals("个性化广告 关闭", restarted.findViewById<TextView>(R.id.qib_user_notice).text)

        for ((id, index) in listOf(R.id.privacy_policy to 0, R.id.action_share to 1)) {
            main.findViewById<TextView>(id).click()
            // The started intent is launched as PrivacyActivity; index 0 expects the privacy
            // policy text and index 1 the user agreement.
            val page = launch(PrivacyActivity::class.java, shadowOf(main).nextStartedActivity)
            val text = app.getString(if (index == 0) R.string.privacy_policy else R.string.user_agreement)
            assertEquals(text, page.findViewById<TextView>(R.id.tv_text).text.toString())
        }
    }

    @Test
    fun feedbackNeedsContent() {
        main.findViewById<TextView>(R.id.tab_mine).click()
        main.findViewById<TextView>(R.id.action_feedback).click()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.tv_submit).click()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // With empty input, submit only shows a toast and leaves the dialog open; with text, it
        // shows the thanks toast and closes the dialog.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_feedback).setText("好用")
        dialog.findViewById<TextView>(R.id.tv_submit).click()
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }
}
