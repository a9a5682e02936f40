/*
 * Binds a Pair into a grid cell, setting the Int as the icon resource and the String as the title.
 * It then sizes the cell's root width from the dialog's screen width and registers the root for
 * clicks.
 */
package app.share.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.dalsabex.share.R
import com.dalsabex.share.featureset.FeatureCollectionDialog

class FeatureTopBinder(val dialog: FeatureCollectionDialog) :
    Function2<ItemViewHolder<Pair<String, Int>>, Pair<String, Int>, Unit> {
    override fun invoke(p1: ItemViewHolder<Pair<String, Int>>, p2: Pair<String, Int>) {

        (p1.findView<ImageView>(R.id.ivDrawable))?.setImageResource(p2.second)
        (p1.findView<TextView>(R.id.tvTitle))?.text = p2.first
        val llRoot = p1.findView<View>(R.id.llRoot)
        if (llRoot != null) {
            val params = llRoot.layoutParams
            // With no top list, the width is split among the bottom items, capped at four. For
            // example, 1080 pixels and 3 items give 360 each; otherwise the width is always a
            // quarter, 270.
            val width =
                if (dialog.topList.isNullOrEmpty()) dialog.screanWight / dialog.bottomList.size.coerceAtMost(
                    4
                ) else dialog.screanWight / 4
            params.width = width
            llRoot.setLayoutParams(params)
        }
        p1.setClick(R.id.llRoot)
    }
}
