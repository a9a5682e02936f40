/*
 * Binds each ordered product to a row that shows its cover image, spec title, name, price and
 * quantity. It also sums the loaded rows into a total price and a total quantity. The totals walk
 * the current data on every read, so they follow the latest list.
 */
package app.productorder.confirm

import android.content.Context
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.hikvision.aop.R
import com.hikvision.product.bean.ProductConfirmOrderBean

/**
 * 确认订单界面适配器-商品列表适配器
 */
class ProductOrderAdapter(
        context: Context
) : BaseRecyclerAdapter<ProductConfirmOrderBean.OrderProduct>(R.layout.product_confirm_order_item, context) {

    //region Function
    override fun bindItem(holder: ViewHolder?, t: ProductConfirmOrderBean.OrderProduct?) {
        //商品封面图
        ImageLoaderManager.getInstance().loadUrl(t!!.productImage)
                .apply {
                    // This image stays in the preview until the remote image loads.
                    placeholderResId = R.drawable.product_seat
                }
                .into(holder!!.getView(R.id.ivPreview))

        //商品规格标题
        if(t.mainAndSubTitle.isEmpty()) {
            // An empty title collapses the view. A non-empty title uses setVisibleOrInvisible, so
            // both branches reset visibility when a view holder is reused.
            holder.setVisibleOrGone(R.id.tvName, false)
        }else {
            holder.setVisibleOrInvisible(R.id.tvName, true)
            holder.setText(R.id.tvName, t.mainAndSubTitle)
        }

        //商品名称
        holder.setText(
                R.id.tvProductName,
                t.productName
        )

        //商品价格
        holder.setText(
                R.id.tvPrice,
                String.format("¥%.2f", t.productPrice)
        )

        //商品数量
        holder.setText(
                R.id.tvQuantity,
                "×${t.quantity}"
        )
    }
    //endregion

    //region Getter
    /**
     * 获取商品总价
     */
    val totalPrice: Double get() {
        var totalPrice = 0.0
        for (i in 0 until getDataCount()) {
            // Adds up each row's countPrice, so rows of 12.5 and 7.5 give 20.0.
            totalPrice += getItem(i)!!.countPrice
        }
        return totalPrice
    }

    /**
     * 获取商品总数量
     */
    val totalQuantity: Int get() {
        var quantity = 0
        for (i in 0 until getDataCount()) {
            quantity += getItem(i)!!.quantity
        }
        return quantity
    }
    //endregion
}
