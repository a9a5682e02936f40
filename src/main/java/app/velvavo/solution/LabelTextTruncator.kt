/*
 * Binds a label string into tvType, cutting anything longer than five characters to its first five
 * plus "...", e.g. "Surveillance" becomes "Surve...".
 */
package app.velvavo.solution

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.aop.R

internal object LabelTextTruncator : (ItemViewHolder<String>, String) -> Unit {

    override fun invoke(holder: ItemViewHolder<String>, item: String) {
        val displayText = when {
            item.length > 5 -> "${item.subSequence(0, 5)}..."
            else -> item
        }
        holder.itemView.findViewById<TextView>(R.id.tvType)?.text = displayText
    }
}
