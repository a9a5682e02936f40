/*
 * Binds each ProductBean to an order product row and opens the item detail when a row is tapped.
 * bindView stores the row position in the item view's tag. onClick is registered as the one shared
 * listener for every row and reads that tag back to find the bean.
 */
package app.order.detail2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import d.n.t.a.product.ProductConfirmLauncher
import com.hikvision.aop.R
import com.hikvision.security.support.mall.bean.ProductBean
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.image.ImageLoaderManager
import app.util3.MoneyFormatter

class ProductAdapter(context: Context, @LayoutRes layoutId: Int = R.layout.item_order_detail_product) : BaseRecyclerAdapter<ProductBean>(layoutId, context), View.OnClickListener {

    override fun bindView(holder: ViewHolder?, bean: ProductBean?) {
        ImageLoaderManager.getInstance()
            .loadUrl(bean?.productImage)
            .setPlaceholderResId(R.drawable.product_seat)
            .into(holder?.getView<ImageView>(R.id.image_product))
        // The !! requires a non-null bean and subtitle. An empty subtitle takes the setGone
        // branch, and any other text fills tv_tag.
        if (bean?.manAndSubTitle!!.isEmpty()) {
            holder?.setGone(R.id.tv_tag, false)
        } else {
            holder?.setVisible(R.id.tv_tag, true)
            holder?.setText(R.id.tv_tag, bean?.manAndSubTitle)
        }
        holder?.setText(R.id.tv_name, bean?.productName?.trim())
        // A quantity of 3 shows as ×3.
        holder?.setText(R.id.tv_count, "×" + bean?.quantity!!)
        holder?.getView<TextView>(R.id.tv_price)
            ?.text = "¥ " + MoneyFormatter.formatTwoDecimals(bean?.productPrice ?: 0.0)
        if (holder != null) {
            holder.itemView?.apply {
                // The tag lets onClick map a tapped row back to its bean; for example, row 2 leads
                // to getItem(2).
                tag = holder.position
                setOnClickListener(this@ProductAdapter)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.tag is Int) {
            // A tag that is not an Int is ignored.
            getItem(v.tag as Int)
                ?.run {
                    ProductConfirmLauncher.openItemDetail(itemId = itemId.toString())
                }
        }
    }
}
