/*
 * Fills one reused product row. It loads the image from mainPic, shows spuName on top and spuModel
 * below, and registers flCancel for clicks. invoke only delegates to bindProduct, so the object
 * itself can serve as the adapter's binder function.
 */
package associate.product

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoaderManager
import app.recycler.adapter.ItemViewHolder
import app.ui.view.updateVisibility
import com.hikvision.data.bean.RelationProductBean
import com.hikvision.ugc.R

object ProductItemBinder : (ItemViewHolder<RelationProductBean>, RelationProductBean) -> Unit {
    private fun bindProduct(holder: ItemViewHolder<RelationProductBean>, data: RelationProductBean) {
        // The placeholder shows while the URL loads or if loading fails to replace it.
        val loader = ImageLoaderManager.getInstance().loadUrl(data.mainPic)
        loader.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        loader.into(holder.findView<ImageView>(R.id.ivImage))

        holder.findView<TextView>(R.id.tvTop)?.let {
            it.text = data.spuName
        }

        holder.findView<TextView>(R.id.tvBottom)?.let {
            // Null and "" both hide the model line. VISIBLE has to be set again in the else
            // branch, because a recycled row may still be hidden from an earlier product.
            if (TextUtils.isEmpty(data.spuModel)) {
                it.updateVisibility(View.GONE)
            } else {
                it.updateVisibility(View.VISIBLE)
                it.text = data.spuModel
            }
        }

        // Only the cancel area is made clickable, so tapping elsewhere on the row does not trigger
        // removal.
        holder.setClick(R.id.flCancel)
    }

    override fun invoke(holder: ItemViewHolder<RelationProductBean>, data: RelationProductBean) {
        bindProduct(holder, data)
    }
}
