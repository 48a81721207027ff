/* The guessing game's words, one full-width page each. */
package welvato.qqm.ewqy.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.entity.ZhutiContent

/**
 * The list starts empty and is filled later through the adapter's data calls; item_content's root
 * must be a TextView, since convert casts itemView to one.
 */
class ContentAdapter : BaseQuickAdapter<ZhutiContent, BaseViewHolder>(R.layout.item_content, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: ZhutiContent) {
        (holder.itemView as TextView).text = item.content
    }
}
