/*
 * Binds each MenuItem's name and icon into a menu row and forwards a row tap to the listener with
 * the item and its position.
 */
package app.menu.popup

import android.content.Context
import android.view.View
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.dalsabex.base.ui.R

class MenuAdapter(
    private val context: Context,
    val listener: MenuItemClickListener?
) : BaseRecyclerAdapter<MenuItem>(R.layout.item_menu, context),
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The position is the one bindView stored in the tag, and the item is fetched at tap time.
        val position = v!!.tag as Int
        listener?.onItemClick(getItem(position)!!, position)
    }

    override fun bindView(holder: ViewHolder?, data: MenuItem?) {
        if (data != null) {
            holder?.setText(R.id.tvName, data.name)
            holder?.setImageResource(R.id.ivIcon, data.icon)
        }
        holder?.itemView?.tag = holder?.adapterPosition
        holder?.itemView?.setOnClickListener(this)
    }
}
