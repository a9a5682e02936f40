/*
 * Binds a Pair into a cell, with the Int as the image resource and the String as the title. It
 * registers the root for clicks and leaves the cell's size unchanged.
 */
package app.share.dialog

import android.widget.ImageView
import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.dalsabex.share.R

object IconTitleBinder : Function2<ItemViewHolder<Pair<String, Int>>, Pair<String, Int>, Unit> {
    override fun invoke(p1: ItemViewHolder<Pair<String, Int>>, p2: Pair<String, Int>) {
        (p1.findView<ImageView>(R.id.ivDrawable))?.setImageResource(p2.second)
        (p1.findView<TextView>(R.id.tvTitle))?.text = p2.first
        p1.setClick(R.id.llRoot)
    }
}
