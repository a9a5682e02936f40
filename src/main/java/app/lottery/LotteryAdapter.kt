/*
 * Binds each LotteryBean to one row of the lottery list and reports taps back to the screen.
 * convert fills the row and stores the row's position in the item view's tag. The adapter itself
 * is the one click listener for every row, and onClick turns that tag back into an index into
 * mData.
 */
package app.lottery

import android.content.Context
import android.view.View
import com.hikvision.b2b.R
import com.hikvision.b2b.bean.LotteryBean
import app.image.ImageLoaderManager
import app.ui.recycler.ViewHolder
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.layout.toAbsoluteUrl

class LotteryAdapter(context: Context, private val itemClick: (Int, LotteryBean) -> Unit) :
    BaseRecyclerAdapter<LotteryBean>(R.layout.b2b_item_lottery, context),
    View.OnClickListener {
    override fun convert(holder: ViewHolder, item: LotteryBean) {
        holder.setText(R.id.tvTitle, item.title)
        ImageLoaderManager.getInstance().loadUrl(item.picUrl.toAbsoluteUrl()).apply {
            setPlaceholderResId(R.drawable.product_placeholder_148x148)
            into(holder.getView(R.id.ivProduct))
        }
        // A positive coin shows the points cost, for example coin 30 gives "30积分". Zero or a
        // negative value shows the fixed free-draw text.
        if (item.coin > 0) {
            holder.setText(R.id.tvPrice, "${item.coin}积分")
        } else {
            holder.setText(R.id.tvPrice, "免费抽奖")
        }
        // The label is hidden only when status is 2.
        holder.setVisible(R.id.tvLabel, item.status != 2)
        // onClick needs this tag to know which item was tapped. It is rewritten on every bind, so
        // a reused view points at its latest item.
        holder.itemView.tag = holder.position
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val pos = v.tag as Int
        itemClick(pos, mData[pos])
    }
}
