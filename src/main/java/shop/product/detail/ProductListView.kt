/*
 * Puts a RecyclerView of product rows and an optional empty view in one FrameLayout, with both
 * filling it, and shows the empty view only while there are no products. setProducts gives the
 * list to the adapter and sets the empty view from that same list. setEmptyView sets the new view
 * from the adapter's current count, so it can be called before or after setProducts. Row taps go
 * through the inner adapter, which reads the listener at click time, so a listener set after
 * binding still gets the taps.
 */
package shop.product.detail

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.ui.recycler.ViewHolder
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.OtherProductBean

/**
 * A product list with its own empty view, shown instead of the list while there are no items.
 */
class ProductListView(context: Context) : FrameLayout(context) {

    private val recyclerView = RecyclerView(context)
    private val adapter = ProductAdapter(context)
    private var emptyView: View? = null
    private var listener: OnItemClickListener? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Any earlier empty view is removed first, so only one is attached. Being added after the
     * RecyclerView, it draws above it.
     */
    fun <T : View> setEmptyView(view: T): T {
        emptyView?.let { removeView(it) }
        emptyView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        view.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        return view
    }

    fun setProducts(products: List<Any>?) {
        // A null list is turned into an empty list, so the adapter never receives null.
        adapter.setData(products ?: emptyList())
        emptyView?.visibility = if (products.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private inner class ProductAdapter(context: Context) :
        BaseRecyclerAdapter<Any>(R.layout.b2b_item_search_hik_product, context) {

        override fun onClick(v: View) {
            listener?.onItemClick(v, v.tag as Int)
        }

        override fun convert(holder: ViewHolder, item: Any) {
            // Items of any other type still bind, with no image url, a price of 0.0 and an empty
            // title.
            val (picUrl, price, title) = when (item) {
                is HikProductBean -> Triple(item.picUrl, item.price, item.title)
                is OtherProductBean -> Triple(item.picUrl, item.price, item.title)
                else -> Triple(null, 0.0, "")
            }
            ImageLoaderManager.getInstance().loadUrl(picUrl)
                .setPlaceholderResId(R.drawable.product_placeholder_148x148)
                .into(holder.getView(R.id.iv))
            (holder.getView(R.id.tvPrice) as MoneyTextView).updatePrice(price)
            holder.setText(R.id.tvDesc, title)
            // Stores the position at bind time; onClick casts this tag back to Int and passes it
            // to the listener.
            holder.itemView.tag = holder.adapterPosition
            holder.itemView.setOnClickListener(this)
        }
    }
}
