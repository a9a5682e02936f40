/*
 * Opens package detail for the item the holder shows when clicked. The item is looked up by
 * position at click time, and a null item does nothing.
 */
package app.product.recommend

import android.view.View
import app.ui.recycler.ViewHolder
import velvavo.nav.VelvaVoNavigator

class RecommendClickListener(
    private val adapter: RecommendPackageAdapter,
    private val holder: ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.getItem(holder.adapterPosition)?.let {
            VelvaVoNavigator.openPackageDetail(packageId = it.id)
        }
    }
}
