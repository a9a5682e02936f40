/*
 * Binds the icon and title from a Pair and registers the root for clicks. Unlike FeatureTopBinder,
 * it always sets the root width to a quarter of the dialog's screen width, so four cells fill a
 * row.
 */
package app.share.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.adapter.ItemViewHolder
import com.dalsabex.share.R
import com.dalsabex.share.featureset.FeatureCollectionDialog

class SimpleFeatureBinder(val dialog: FeatureCollectionDialog) :
    Function2<ItemViewHolder<Pair<String, Int>>, Pair<String, Int>, Unit> {
    override fun invoke(p1: ItemViewHolder<Pair<String, Int>>, p2: Pair<String, Int>) {
        (p1.findView<ImageView>(R.id.ivDrawable))?.setImageResource(p2.second)
        (p1.findView<TextView>(R.id.tvTitle))?.text = p2.first
        val llRoot = p1.findView<View>(R.id.llRoot)
        if (llRoot != null) {
            val params = llRoot.layoutParams
            // Integer division drops the remainder, so a width of 1081 pixels gives 270 per cell.
            val width = dialog.screanWight / 4
            params.width = width
            llRoot.setLayoutParams(params)
        }
        p1.setClick(R.id.llRoot)
    }
}
