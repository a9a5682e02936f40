/*
 * Binds search results into list items, showing the image, price, titles, cash-back rate and a
 * sale tag, and reports taps by adapter position. In relation mode the tag, price and rate views
 * are hidden, btnRelationPost is shown and no item click is wired.
 */
package app.productsearch

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.ProductSaleTag

class ProductSearchAdapter(context: Context, private val relationMode: Boolean, private val onItemClickListener: (Int) -> Unit) : BaseRecyclerAdapter<HikProductBean>(R
		.layout.b2b_item_search_hik_product, context), View.OnClickListener {

	override fun onClick(v: View) {
		// The tag holds the adapter position stored when the item was last bound.
		onItemClickListener(v.tag as Int)
	}

	/**
	 * Keys 1 to 5 map sale tag codes to label text, text color and background; the capacity of 5
	 * holds exactly these.
	 */
	private val saleTags: SparseArray<ProductSaleTag> =
			SparseArray<ProductSaleTag>(5).apply {
				put(1, ProductSaleTag("新品", ContextCompat.getColor(context, R.color.c37a3ef), R.drawable.shape_product_sale_new)) // 新品
				put(2, ProductSaleTag("首发", ContextCompat.getColor(context, R.color.ce4a000), R.drawable.shape_product_sale_first)) // 首发
				put(3, ProductSaleTag("热销", ContextCompat.getColor(context, R.color.cf05962), R.drawable.shape_product_sale_hot)) // 热销
				put(4, ProductSaleTag("惊爆价", ContextCompat.getColor(context, R.color.cf05962), R.drawable.shape_product_sale_amaze)) // 惊爆价
				put(5, ProductSaleTag("主推", ContextCompat.getColor(context, R.color.cf05962), R.drawable.shape_product_sale_push)) // 主推
			}


	override fun bindItem(holder: ViewHolder?, bean: HikProductBean?) {
		ImageLoaderManager.getInstance().loadUrl(bean!!.picUrl)
				.setPlaceholderResId(R.drawable.product_placeholder_148x148)
				.into(holder!!.getView(R.id.iv))

		(holder.getView(R.id.tvPrice) as MoneyTextView).updatePrice(bean.price) // 显金

		holder.setText(R.id.tvDesc, bean.title)
		holder.setText(R.id.tvTitle, bean.subTitle)
		// The rate text is always set but shown only when the discount rate is positive.
		holder.setVisible(R.id.tvRate, bean.cashPaymentDiscountsRate > 0)
		holder.setText(R.id.tvRate, bean.itemCashRateString) // 返现比例
		// Codes outside 1..5 hide the tag, so the lookups below always find an entry; e.g. 0 or 6
		// leaves the tag hidden.
		if (bean.saleTag !in 1..5) {
			holder.setVisible(R.id.tvSaleTag, false) // 销售标签
		} else {
			holder.setVisible(R.id.tvSaleTag, true) // 销售标签
			holder.setText(R.id.tvSaleTag, saleTags[bean.saleTag].text)
			holder.setTextColor(R.id.tvSaleTag, saleTags[bean.saleTag].textColor)
			holder.setBackgroundResource(R.id.tvSaleTag, saleTags[bean.saleTag].bg)
		}

		// Relation items get no click listener, so onClick fires only in normal mode.
		if (relationMode) {
			holder.setShown(R.id.tvSaleTag, false)
			holder.setShown(R.id.tvPrice, false)
			holder.setShown(R.id.tvOldPrice, false)
			holder.setShown(R.id.tvRate, false)
			holder.setShown(R.id.btnRelationPost, true)
			val btnRelationPost = holder.getView(R.id.btnRelationPost) as Button
		} else {
			holder.itemView.tag = holder.adapterPosition
			holder.itemView.setOnClickListener(this)
		}
	}
}
