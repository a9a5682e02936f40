/*
 * Binds each selection package to a grid cell showing its title, price and image, and forwards
 * taps to the itemClick function. The adapter is the click listener for every cell and tells cells
 * apart by the position stored in each view's tag.
 */
package app.ralnerex.ui

import android.content.Context
import android.view.View
import com.dalsabex.base.ui.widget.MoneyTextView
import com.hikvision.aop.R
import com.hikvision.security.support.bean.SelectionPackageBean
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder

class SelectionPackageAdapter(context: Context,val itemClick:(position:Int, bean: SelectionPackageBean) -> Unit) :
    BaseRecyclerAdapter<SelectionPackageBean>(R.layout.item_selection_package, context),
    View.OnClickListener {

    override fun convert(holder: ViewHolder, item: SelectionPackageBean) {
        holder.setText(R.id.tvTitle, item.title)
        holder.findView<MoneyTextView>(R.id.tvPrice).updatePrice(item.price)
        val imageRequest = ImageLoaderManager.getInstance().loadUrl(item.imageUrl)
        imageRequest.setPlaceholderResId(R.drawable.product_placeholder_148x148)
        imageRequest.into(holder.findView(R.id.ivIcon))
        // Set on every bind, so a recycled view carries its current position to onClick.
        holder.itemView.tag = holder.adapterPosition
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val position = v.tag as Int
        itemClick(position, mData[position])
    }
}
