/* A bar whose filled part shows how much of setMaxCount the setCurrentCount is; it redraws on each change. */
package welvato.qqm.ewqy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The two-argument constructor lets the view be inflated from a layout; with max 100 and current 0
 * the bar starts empty.
 */
class ProgressTimeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var max = 100f
    private var current = 0f

    fun setMaxCount(maxCount: Float) {
        max = maxCount
        invalidate()
    }

    fun setCurrentCount(currentCount: Float) {
        current = currentCount
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.LTGRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = 0xFF6330EA.toInt()
        // The fill width is width times current/max clamped to 0..1: on a 300 px view with max 30
        // and current 12 it is 120 px, and any current past max fills it all.
        canvas.drawRect(0f, 0f, width * (current / max).coerceIn(0f, 1f), height.toFloat(), paint)
    }
}
