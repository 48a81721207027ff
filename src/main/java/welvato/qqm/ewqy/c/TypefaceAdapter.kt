/*
 * The text sticker's fonts by name: the default font first, then "typeface/<file>" from the
 * assets. The selected name is coloured.
 */
package welvato.qqm.ewqy.c

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.njwdh.lan.yang.R

class TypefaceAdapter(names: List<String>) : SelectableAdapter<String>(R.layout.item_typeface, names) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).run {
            text = item
            setTextColor(if (isSelected(item)) 0xFFDA44B9.toInt() else Color.WHITE)
        }
    }

    fun getTypeface(position: Int): Typeface =
        if (position == 0) Typeface.DEFAULT else Typeface.createFromAsset(context.assets, getItem(position))
}
