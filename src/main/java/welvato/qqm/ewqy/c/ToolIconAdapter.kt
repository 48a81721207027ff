/* The editor's tool icons, one image each. */
package welvato.qqm.ewqy.c

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.njwdh.lan.yang.R

/**
 * Items are drawable resource ids with no selection state; item_tool's root must be an ImageView,
 * since convert casts itemView to one.
 */
class ToolIconAdapter(icons: List<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_tool, icons) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        (holder.itemView as ImageView).setImageResource(item)
    }
}
