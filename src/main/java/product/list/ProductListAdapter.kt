/*
 * Binds each product's subtitle, name, price range and image into a grid item and routes taps back
 * to the caller. bindItem stores the bound position in the item view's tag, and onClick reads that
 * tag to look up the product in mData before calling itemClick.
 */
package product.list

import android.content.Context
import android.view.View
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.aop.R
import com.hikvision.security.support.product.bean.ProductListBean

/**
 * 产品列表适配器
 */
class ProductListAdapter(context: Context, private val itemClick: (Int, ProductListBean) -> Unit) : BaseRecyclerAdapter<ProductListBean>(R.layout.product_item_sv_grid, context),
    View.OnClickListener {

    override fun onClick(v: View) {
        val pos = v.tag as Int
        itemClick(pos, mData[pos])
    }

    override fun bindItem(holder: ViewHolder, item: ProductListBean) {
        holder.setText(R.id.tvTitle, item.subTitle)
        holder.setText(R.id.tvNum, item.name)
        val priceTv: MoneyTextView? = holder.findView(R.id.tvPrice)
        priceTv?.showPrice(item.priceRange)
        val imageRequest = ImageLoaderManager.getInstance()
            .loadUrl(item.image)
        imageRequest.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageRequest.into(holder.findView(R.id.iv))
        // onClick casts this tag straight to Int, so it has to be set to the position before the
        // adapter is attached as the click listener.
        holder.itemView.tag = holder.position
        holder.itemView.setOnClickListener(this)
    }
}
