/*
 * Fills one reward product row: loads the product image from its path made absolute, with a
 * placeholder while loading, then sets the name, price and count text.
 */
package app.brisarel.detail

import android.widget.TextView
import app.image.ImageLoaderManager
import app.recycler.adapter.ItemViewHolder
import app.ui.layout.toAbsoluteUrl
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.TaskPrizeProductBean

object ProductBinder : (ItemViewHolder<TaskPrizeProductBean>, TaskPrizeProductBean) -> Unit {

    override fun invoke(holder: ItemViewHolder<TaskPrizeProductBean>, it: TaskPrizeProductBean) {
        holder.apply {
            ImageLoaderManager.getInstance().loadUrl(it.productImagePath.toAbsoluteUrl())
                .apply {
                    setPlaceholderResId(R.drawable.product_seat)
                    into(findView(R.id.ivImage))
                }
            findView<TextView>(R.id.tvProductName)?.text = it.productName
            // Views not found are skipped through ?.; the price keeps two decimals, so 12.5 shows
            // as ¥12.50, and count 3 shows as x3.
            findView<TextView>(R.id.tvPrice)?.text = "¥%.2f".format(it.productPrice)
            findView<TextView>(R.id.tvProductCount)?.text = "x${it.productCount}"
        }
    }
}
