/*
 * Binds OrderListBean rows to the order-list layout: order number, status, price, item count, up
 * to four product thumbnails and two action buttons. The buttons' visibility and label depend on
 * orderStatus and, for status 3, on the orderMode given at construction. Each clickable view
 * carries its adapter position as a tag and uses this adapter as its click handler. onClick passes
 * the view and that position to the registered OnItemClickListener, which chooses the action by
 * view id.
 */
package order.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoaderManager
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.listener.OnItemClickListener
import app.screen.DensityUtils
import app.ui.recycler.ViewHolder
import app.ui.view.setVisibility
import com.hikvision.b2b.R
import com.hikvision.b2b.order.bean.OrderListBean
import java.util.Locale

class OrderListItemAdapter constructor(val context: Context, val orderMode: Int) : BaseRecyclerAdapter<OrderListBean>(R.layout.b2b_order_list_item, context) {

    /**
     * Null until setListener is called, and clicks are ignored while it is null.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Gap between thumbnails, converted from 6 dp to pixels once when the adapter is built.
     */
    val itemMargin = DensityUtils.dpToPx(6)

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        listener?.let {
            // Every view given this adapter as click handler must have an Int tag set in convert,
            // or this cast throws.
            it.onItemClick(v,v.tag as Int)
        }
    }

    override fun convert(holder: ViewHolder, item: OrderListBean) {
        holder.setText(R.id.tvOrderNum, "订单编号： " + item.sid)
        holder.setText(R.id.tvOrderStatus, item.statusName)
        // Two decimals in the default locale, so 12.5 shows as "12.50". The currency sign ends the
        // tvNum text.
        holder.setText(R.id.tvPrice, String.format(Locale.getDefault(), "%.2f", item.totalPrice))
        holder.setText(R.id.tvNum, String.format(Locale.getDefault(), "共%d件，合计：¥", item.totalNum))

        val imageLayoutFrameLayout: LinearLayout = holder.getView(R.id.llImage)
        val parentLayoutParams = imageLayoutFrameLayout.layoutParams
        // Rows are recycled, so thumbnails from an earlier binding must be removed before new ones
        // are added.
        imageLayoutFrameLayout.removeAllViews()
        // orderItems is asserted non-null, so a row with null items throws here.
        val size = item.orderItems!!.size
        // at most four product images are shown
        for (i in 0 until size) {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            val imageRequest = ImageLoaderManager.getInstance().loadUrl(item.orderItems!![i].itemPicUrl)
            imageRequest.setPlaceholderResId(R.drawable.image_placeholder_187x138)
            imageRequest.into(image)
            // Each thumbnail is a square whose side is the container's height in pixels, so that
            // height must be a fixed size rather than a MATCH_PARENT or WRAP_CONTENT constant.
            val params = LinearLayout.LayoutParams(parentLayoutParams.height, parentLayoutParams.height)
            params.leftMargin = itemMargin
            image.layoutParams = params
            imageLayoutFrameLayout.addView(image, i)
            // Breaking after index 3 means an order with six items adds images 0 to 3 only.
            if (i == 3) {
                break
            }
        }

        // onClick reads this tag as the row's position, so it holds the position from the row's
        // latest binding.
        holder.itemView.tag = holder.getPosition()
        holder.itemView.setOnClickListener(this)

        val redOperate: TextView = holder.getView(R.id.tvRedOperate)
        val blackOperate: TextView = holder.getView(R.id.tvBlackOperate)

        // Status 1 and 6 show only the black button, as cancel or confirm receipt. Status 2 shows
        // both, with red as pay. Status 3 shows black cancel only when orderMode is 1. Any other
        // status hides both. Each branch sets both buttons because recycled rows keep their last
        // state.
        when (item.orderStatus) {
           1 ->{
               setVisibility(redOperate,View.GONE)
               setVisibility(blackOperate, View.VISIBLE)
               blackOperate.text = "取消订单"
               blackOperate.tag = holder.getPosition()
               blackOperate.setOnClickListener(this)
            }
            2 ->{
                setVisibility(redOperate, View.VISIBLE)
                redOperate.text = "立即支付"
                setVisibility(blackOperate, View.VISIBLE)
                blackOperate.text = "取消订单"

                redOperate.tag = holder.getPosition()
                blackOperate.tag = holder.getPosition()
                redOperate.setOnClickListener(this)
                blackOperate.setOnClickListener(this)

            }
            3 ->{
                setVisibility(redOperate,View.GONE)
                if (1 == orderMode) {
                    setVisibility(blackOperate, View.VISIBLE)
                    blackOperate.text = "取消订单"
                    blackOperate.tag = holder.getPosition()
                    blackOperate.setOnClickListener(this)
                }else{
                    setVisibility(blackOperate, View.GONE)
                }
            }
            6 ->{
                setVisibility(redOperate,View.GONE)
                setVisibility(blackOperate, View.VISIBLE)
                blackOperate.text = "确认收货"
                blackOperate.tag = holder.getPosition()
                blackOperate.setOnClickListener(this)
            }
            else -> {
                setVisibility(blackOperate, View.GONE)
                setVisibility(redOperate, View.GONE)
            }
        }

    }
}
