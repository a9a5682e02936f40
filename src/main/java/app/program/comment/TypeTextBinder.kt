/*
 * Writes item into the tvType TextView found through h. If that view is missing, nothing is set.
 */
package app.program.comment

import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.hikvision.quavinix.R

object TypeTextBinder :(ItemViewHolder<String>, String)-> Unit{
    override fun invoke(h: ItemViewHolder<String>, item: String) {
        h.findView<TextView>(R.id.tvType)?.text=item
    }
}
