/*
 * Helpers shared by the Robolectric tests. They launch activities, advance the paused main looper
 * by virtual time, click dialog buttons and views, and drag on views. Each action then idles the
 * looper, so posted and delayed work has run before the caller asserts.
 */
package welvato.qqm.ewqy

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lets background threads run until the condition holds. */
fun waitUntil(condition: () -> Boolean) {
    // Polls at most 200 rounds, each sleeping 25 ms of real time and advancing 25 ms of looper
    // time, so it fails after roughly 5 seconds.
    repeat(200) {
        if (condition()) return
        Thread.sleep(25)
        idle(25)
    }
    fail("timed out")
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

fun alert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    idle()
}

/** Closes the interstitial ad stand-in. */
fun closeAd() = alert().press(AlertDialog.BUTTON_POSITIVE)

fun View.click() {
    performClick()
    idle(300)
}

fun View.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
    val time = SystemClock.uptimeMillis()
    for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, fromX, fromY), Triple(MotionEvent.ACTION_MOVE, toX, toY), Triple(MotionEvent.ACTION_UP, toX, toY))) {
        dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
    idle(300)
}
