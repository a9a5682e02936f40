/*
 * Binds one explanation string into a row's tvExplain text.
 */
package app.brisarel.detail

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.b2b.R

internal object ExplainBinder : Function2<ItemViewHolder<String>, String, Unit> {

    private fun bindExplain(holder: ItemViewHolder<String>, item: String) {
        // A row without tvExplain is left unchanged because of the safe call.
        holder.itemView.findViewById<TextView>(R.id.tvExplain)?.apply {
            text = item
        }
    }

    override fun invoke(holder: ItemViewHolder<String>, item: String) = bindExplain(holder,item)
}
