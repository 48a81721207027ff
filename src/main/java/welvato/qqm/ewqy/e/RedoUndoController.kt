/*
 * The editor's image history. addBitmap adds an entry after the current one, dropping any redo
 * entries; undo_btn and redo_btn hand the previous or next entry to the activity, and each is
 * shown only while it has an entry to go to.
 */
package welvato.qqm.ewqy.e

import android.graphics.Bitmap
import android.view.View
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.activity.DrawImageActivity

class RedoUndoController(private val activity: DrawImageActivity, private val container: View) {
    private val history = ArrayList<Bitmap>()
    private var current = -1
    private val undo: View = container.findViewById(R.id.undo_btn)
    private val redo: View = container.findViewById(R.id.redo_btn)

    init {
        undo.setOnClickListener { step(-1) }
        redo.setOnClickListener { step(1) }
        updateButtons()
    }

    fun addBitmap(bitmap: Bitmap) {
        history.subList(current + 1, history.size).clear()
        history.add(bitmap)
        current = history.size - 1
        updateButtons()
    }

    private fun step(direction: Int) {
        if (current + direction !in history.indices) return
        current += direction
        activity.setBitmapIfChanged(history[current], false)
        updateButtons()
    }

    private fun updateButtons() {
        undo.visibility = if (current > 0) View.VISIBLE else View.GONE
        redo.visibility = if (current < history.size - 1) View.VISIBLE else View.GONE
    }

    fun setVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun release() {
        history.clear()
        current = -1
    }
}
