/*
 * Binds ProductListBean rows into product_list_item: name, description, image with placeholder,
 * price range and a styled sale tag. In normal mode each row stores its position in its view tag,
 * and clicks go through this adapter's onClick to the listener from setClickListener. In select
 * mode rows get no click handler and show a confirm button instead.
 */
package app.product.search.list

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import app.recycler.listener.OnItemClickListener
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.aop.R
import com.hikvision.security.support.product.bean.ProductListBean

class ProductListAdapter(
    private val context: Context,
    private val selectMode: Boolean
) : BaseRecyclerAdapter<ProductListBean>(R.layout.product_list_item, context),
    View.OnClickListener {

    private var clickListener: OnItemClickListener? = null

    fun setClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    /**
     * Reads the position that convert stored in the row's tag; the cast throws if the tag is not
     * an Int, and the click is dropped while no listener is set.
     */
    override fun onClick(v: View) {
        val tag = v.tag
        val index = tag as Int
        clickListener?.onItemClick(v, index)
    }

    override fun convert(holder: ViewHolder?, item: ProductListBean?) {
        val position = holder!!.position
        holder.setText(R.id.tvName, item!!.subTitle)
        holder.setText(R.id.tvDesc, item.name)

        val imageLoader = ImageLoaderManager.getInstance().loadUrl(item.image)
        imageLoader.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageLoader.into(holder.getView(R.id.ivIcon))

        // The ?. skips the price update when getView returns null.
        holder.getView<MoneyTextView>(R.id.priceTxt)
            ?.updatePrice(item.priceRange)

        val tagTxt = holder.getView<TextView>(R.id.tagTxt)!!
        bindSaleTag(tagTxt, item.saleTag, item.saleTagName)

        // This runs after bindSaleTag, so select mode hides the tag and price whatever they were
        // set to; no click listener is attached in this branch.
        if (selectMode) {
            holder.setVisible(R.id.tagTxt, false)
            holder.setVisible(R.id.priceTxt, false)
            holder.setVisible(R.id.operatorTxt, false)
            holder.setVisible(R.id.confirmTxt, true)
            val confirmBtn = holder.getView<Button>(R.id.confirmTxt)
        } else {
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(this)
        }
    }

    // 构造“促销商品的标签”
    fun bindSaleTag(textView: TextView, saleTag: Int, saleTagName: String) {
        // An empty name hides the tag whatever saleTag is, and INVISIBLE keeps its space in the
        // row.
        if (saleTagName.isEmpty()) {
            textView.visibility = View.INVISIBLE
            return;
        }

        // 0 hides the tag, 1 and 2 pick the blue and orange styles, and any other value gets red;
        // for example, saleTag 7 named "Hot" shows "Hot" in red.
        if (saleTag == 0) {
            textView.visibility = View.INVISIBLE
        } else if (saleTag == 1) {
            textView.visibility = View.VISIBLE
            textView.text = saleTagName
            textView.setTextColor(ContextCompat.getColor(context, R.color.blue_37a3ef))
            textView.background = ContextCompat.getDrawable(
                context,
                R.drawable.product_list_sale_tag_ic_new_bg
            )
        } else if (saleTag == 2) {
            textView.visibility = View.VISIBLE
            textView.text = saleTagName
            textView.setTextColor(ContextCompat.getColor(context, R.color.orange_e4a000))
            textView.background = ContextCompat.getDrawable(
                context,
                R.drawable.product_list_sale_tag_ic_limit_bg
            )
        } else {
            textView.visibility = View.VISIBLE
            textView.text = saleTagName
            textView.setTextColor(ContextCompat.getColor(context, R.color.red_f05962))
            textView.background = ContextCompat.getDrawable(
                context,
                R.drawable.product_list_sale_tag_ic_f05962_bg
            )
        }
    }


}
