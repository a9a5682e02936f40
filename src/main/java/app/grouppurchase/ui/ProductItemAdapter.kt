/*
 * Binds a group-purchase product row: image, name, model, formatted price and quantity, plus a
 * nested RecyclerView of the product's price tiers. priceMode decides whether the row's own price
 * is shown, and it is passed on to the nested ProductPriceAdapter.
 */
package app.grouppurchase.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo

class ProductItemAdapter(context: Context, val priceMode: Int) : BaseRecyclerAdapter<GroupPurchaseProductVo>(R.layout.group_purchase_item_group_purchase_product, context) {

    override fun convert(holder: ViewHolder, item: GroupPurchaseProductVo) {
        val imageLoader = ImageLoaderManager.getInstance().loadUrl(item.productPic)
        imageLoader.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageLoader.into(holder.getView(R.id.ivProduct))
        holder.setText(R.id.tvName, item.productName)
        holder.setText(R.id.tvSpec, item.productModel)
        holder.setText(R.id.tvPrice, item.formatPrice)
        holder.setVisible(R.id.tvPrice, priceMode == 0)
        holder.setText(R.id.tvNum, item.formatQuantity)
        val rvPrice: RecyclerView = holder.getView(R.id.rvPrice)

        // The nested list is set up once per row view, with one grid column per tier (3 tiers give
        // 3 columns in one row) and the divider decoration. Rebinding a recycled view only swaps
        // the tier data.
        if (rvPrice.adapter == null) {
            val gradientPrice = item.gradientPrice!!
            val spanCount = gradientPrice.size
            rvPrice.layoutManager = GridLayoutManager(mContext, spanCount)
            rvPrice.addItemDecoration(PriceDividerDecoration(mContext))
            rvPrice.adapter = ProductPriceAdapter(mContext, priceMode)
        }
        (rvPrice.adapter as ProductPriceAdapter).setData(item.gradientPrice)
    }
}
