/*
 * Renders each top-level category row, showing a red title and a visible flag for the selected
 * category, and passes title taps to a listener set from outside. convert stores the row position
 * as the title view's tag, and onClick reads that tag back, so a click reports the index of the
 * row that was bound.
 */
package app.product.category

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import com.hikvision.aop.R
import com.hikvision.security.support.product.bean.ProductCategoryBean

class OneLevelCategoryAdapter constructor(context: Context)
    : BaseRecyclerAdapter<ProductCategoryBean>(R.layout.item_product_category, context), View.OnClickListener {

    private var listener: OnItemClickListener? = null

    fun setClickListener(clickListener: OnItemClickListener) {
        listener = clickListener
    }

    override fun onClick(v: View) {
        // The cast works only because convert set an Int tag. Taps made before setClickListener is
        // called are dropped.
        listener?.let { it.onItemClick(v, v.tag as Int) }
    }

    override fun convert(holder: ViewHolder?, data: ProductCategoryBean?) {
        val tvTitle = holder?.getView(R.id.tvProductTitle) as TextView?
        val ivFlag = holder?.getView(R.id.flag) as ImageView?

        if(data!!.select) {
            tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.red))
            ivFlag?.visibility = View.VISIBLE
        } else {
            tvTitle?.setTextColor(ContextCompat.getColor(context, R.color.text_dark1))
            // INVISIBLE hides the flag but keeps its space, so row layout is the same whether or
            // not the row is selected.
            ivFlag?.visibility = View.INVISIBLE
        }

        tvTitle?.text = data.name
        tvTitle?.tag = holder?.itemIndex()
        tvTitle?.setOnClickListener(this)
    }
}
