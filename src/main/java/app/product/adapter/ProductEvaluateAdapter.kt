/*
 * Binds a list of image URLs to evaluation image tiles and reports a tile tap to the listener with
 * the tile's adapter position. With showSurplus on, at most four tiles are shown, and the fourth
 * tile carries a "+N" overlay that counts the images left out. Otherwise every item is bound and
 * the overlay views go through setGone instead. Each bound row keeps its position in the row
 * view's tag, and the adapter's single onClick reads it back.
 */
package app.product.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.image.ImageLoaderManager
import com.hikvision.product.R
import kotlin.math.min

class ProductEvaluateAdapter(
    context: Context,
    private val showSurplus: Boolean,
    private val listener: OnItemClickListener
) : BaseRecyclerAdapter<String>(R.layout.product_item_evaluate_list_item, context),
    View.OnClickListener {
    override fun convert(holder: ViewHolder?, s: String?) {
        val loader = ImageLoaderManager.getInstance().loadUrl(s)
        loader.setPlaceholderResId(R.drawable.product_seat)
        loader.setErrorResId(R.drawable.load_failed)
        loader.into(holder!!.findView(R.id.image) as ImageView)
        if (showSurplus) {
            //当图片数目大于4时 需要计算第四张图片上需要覆盖的文字
            val surplus = (dataList?.size ?: 0) - 4
            // Example: 7 URLs give a surplus of 3, so only position 3 shows "+3". With exactly 4
            // URLs the surplus is 0 and both overlays are hidden.
            if (surplus > 0 && holder.position == 3) {
                holder.setVisible(R.id.tvSurplus, true)
                holder.setVisible(R.id.mark, true)
                holder.setText(R.id.tvSurplus, "+$surplus")
            } else {
                holder.setVisible(R.id.tvSurplus, false)
                holder.setVisible(R.id.mark, false)
            }
        } else {
            holder.setGone(R.id.tvSurplus, false)
            holder.setGone(R.id.mark, false)
        }
        // The tag is written again on every bind, so a recycled row reports its current position
        // to onClick.
        holder.itemView.tag = holder.position
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        listener.onItemClick(v!!, v.tag as Int)
    }

    /**
     * In surplus mode the row count is capped at four, and it is 0 when dataList is null.
     */
    override fun getItemCount(): Int {
        if (showSurplus) {
            return min(4, dataList?.size ?: 0)
        }
        return super.getItemCount()
    }
}
