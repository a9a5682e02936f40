/*
 * Binds each product row's image by loading productImage into the seat ImageView, with
 * product_seat as the placeholder.
 */
package app.order

import android.content.Context
import android.widget.ImageView
import com.hikvision.aop.R
import com.hikvision.security.support.mall.bean.ProductBean
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.image.ImageLoaderManager

class ProductSeatAdapter(context: Context) : BaseRecyclerAdapter<ProductBean>(R.layout.mall_product_stock_item_layout,context) {

    override fun bindData(holder: ViewHolder?, bean: ProductBean?) {
        // A null holder gives a null target rather than throwing; a view of another type would
        // fail the cast.
        val ivSeat = holder?.getView(R.id.mallProductSeatImg) as ImageView?
        val coil = ImageLoaderManager.getInstance().loadUrl(bean?.productImage)
        coil.setPlaceholderResId(R.drawable.product_seat)
        coil.into(ivSeat)
    }
}
