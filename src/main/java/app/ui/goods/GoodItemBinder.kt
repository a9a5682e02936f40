/*
 * Fills one goods element view from a ProgramGoodItem, as the bind function of the nested adapter
 * created in GoodAdapter. It loads the picture with a placeholder. It then picks the title text
 * and colour, whether the point label shows, and the price text, all from the item's fields.
 */
package app.ui.goods

import android.view.View
import android.widget.TextView
import app.image.ImageLoaderManager
import app.recycler.adapter.ItemViewHolder
import app.ui.view.updateVisibility
import com.hikvision.quavinix.R
import com.hikvision.quavinix.bean.ProgramGoodItem
import app.ui.resources.getAppColor

/**
 * Binds a single goods item: image, title, point and price.
 */
object GoodItemBinder {
    fun bindItem(holder: ItemViewHolder<ProgramGoodItem>, item: ProgramGoodItem) {
        ImageLoaderManager.getInstance().loadUrl(item.picUrl)
            .setPlaceholderResId(R.drawable.product_placeholder_148x148)
            .into(holder.findView(R.id.ivImage))
        // A blank name or a boundStatus of 1 shows the grey fallback title and skips setClick.
        // Only items with a name and another status register the clRoot click here.
        if (item.spuName.isNullOrBlank() || item.boundStatus == 1) {
            holder.findView<TextView>(R.id.tvTitle)?.text = "暂无关联商品名"
            holder.findView<TextView>(R.id.tvTitle)?.setTextColor(getAppColor(R.color.color_999999))
        } else {
            holder.findView<TextView>(R.id.tvTitle)
                ?.text = item.spuName
            holder.findView<TextView>(R.id.tvTitle)?.setTextColor(getAppColor(R.color.color_333333))
            holder.setClick(R.id.clRoot)
        }
        holder.findView<TextView>(R.id.tvContent)?.text = item.skuName
        // A null or blank pointName hides the point label instead of showing empty text.
        if (item.pointName.isNullOrBlank()) {
            holder.findView<TextView>(R.id.tvPoint)?.updateVisibility(View.GONE)
        } else {
            holder.findView<TextView>(R.id.tvPoint)?.updateVisibility(View.VISIBLE)
            holder.findView<TextView>(R.id.tvPoint)?.text = item.pointName
        }
        // A price of zero or below shows the no-price text. Otherwise the price's string form
        // follows the yuan sign.
        if (item.price > 0) {
            holder.findView<TextView>(R.id.tvPrice)?.text = "￥" + item.price
        } else {
            holder.findView<TextView>(R.id.tvPrice)?.text = "暂无价格"
        }
    }
}
