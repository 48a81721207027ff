/* The brush's colour swatches; the items are the colour ints, the selected swatch is drawn full size. */
package welvato.qqm.ewqy.c

import android.graphics.Color
import com.chad.library.adapter.base.BaseViewHolder
import com.njwdh.lan.yang.R

open class PaintColorAdapter : SelectableAdapter<Int>(R.layout.item_color, COLORS) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.itemView.run {
            setBackgroundColor(item)
            val scale = if (isSelected(item)) 1f else 0.6f
            scaleX = scale
            scaleY = scale
        }
    }

    companion object {
        val COLORS = listOf(
            Color.BLACK, Color.WHITE, Color.RED, 0xFFFF9800.toInt(),
            Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0.toInt()
        )
    }
}
