/*
 * Binds each second-level child bean to a row showing its icon and name. Clicks on the row
 * container all go to this adapter, which forwards them to the listener given to setClickListener.
 * The position passed along is the one stored in the container's tag.
 */
package app.product.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.image.ImageLoaderManager
import com.hikvision.aop.R
import com.hikvision.security.support.product.bean.ProductCategoryChildBean

class TwoLevelCategoryAdapter(context: Context) : BaseRecyclerAdapter<ProductCategoryChildBean>(R.layout.item_two_level_category, context),
    View.OnClickListener {
    private var clickListener: OnItemClickListener? = null

    fun setClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    override fun convert(holder: ViewHolder?, bean: ProductCategoryChildBean?) {
        // holder may be null, so every view lookup is nullable and the bind steps skip quietly.
        val textView = holder?.getView(R.id.tv_product_name) as TextView?
        val imageView = holder?.getView(R.id.iv_product) as ImageView?
        val imageRequest = ImageLoaderManager.getInstance().loadUrl(bean?.icon)
        imageRequest.setPlaceholderResId(R.drawable.image_placeholder_187x138)
        imageRequest.into(imageView)
        if (textView != null) {
            textView.text = bean?.name
        }
        val linearLayout = holder?.getView(R.id.ll_container) as LinearLayout?
        linearLayout?.tag = holder?.position
        linearLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (clickListener != null) {
            // The tag is always an Int here because convert is the only place that sets it.
            clickListener?.onItemClick(v, v.tag as Int)
        }
    }
}
