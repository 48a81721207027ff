/* Base of the editor's lists in which one item is marked as selected, the first at the start. */
package welvato.qqm.ewqy.c

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class SelectableAdapter<T>(layoutResId: Int, data: List<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    private var selected = 0

    /** Marks the item at position; true when that changed the selection. */
    fun selectItem(position: Int): Boolean {
        if (position == selected) return false
        selected = position
        notifyDataSetChanged()
        return true
    }

    protected fun isSelected(item: T) = item == getItem(selected)
}
