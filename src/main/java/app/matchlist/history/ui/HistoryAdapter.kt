/*
 * Binds history list items to rows and forwards row taps and long presses to listeners that the
 * owner sets. Each bind writes the row's position into the item view's tag and registers the
 * adapter itself as that view's click and long-click handler. onClick and onLongClick read the tag
 * back and pass it on together with the view.
 */
package app.matchlist.history.ui

import android.content.Context
import android.view.View
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.recycler.ViewHolder
import com.hikvision.matchlist.R
import com.hikvision.matchlist.bean.HistoryListItemBean
import app.recycler.listener.OnItemClickListener
import app.recycler.listener.OnItemLongClickListener
import app.datetime.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 版本记录的Recycler Adapter
 */
internal class HistoryAdapter(context: Context?, layoutResId: Int) : BaseRecyclerAdapter<HistoryListItemBean>(layoutResId, context),
        View.OnClickListener, View.OnLongClickListener {

    /**
     * 监听器：用于外层回调
     */
    private var clickListener: OnItemClickListener? = null
    /**
     * Receives long presses; if it is left null, long presses are still consumed but nothing is
     * reported.
     */
    private var longClickListener: OnItemLongClickListener? = null

    /**
     * SimpleDateFormat是线程不安全的，不要将它作为一个全局变量去给多个线程使用，容易得到错误的结果
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 设置点击监听器
     *
     * @param listener 监听器
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.clickListener = listener
    }

    /**
     * 设置长按监听器
     *
     * @param listener 监听器
     */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        this.longClickListener = listener
    }

    /**
     * 转换
     *
     * @param holder 持有者
     * @param item 条目
     */
    override fun convert(holder: ViewHolder?, item: HistoryListItemBean?) {
        if (null != item) {

            // 处理Holder
            holder?.setText(R.id.tvName, item.name)
            // The creation time is parsed by DateUtils and rewritten as a yyyy-MM-dd day using
            // this adapter's own formatter.
            holder?.setText(R.id.tvTime,
                    DateUtils.format2(DateUtils.parseDateTime(item.gmtCreate),
                            dateFormat))
            // The amount is shown with two decimals, so 12.5 becomes ¥12.50.
            holder?.setText(R.id.tvPrice, String.format("¥%.2f", item.amount))

            // 记录位置信息
            holder?.itemView?.tag = holder?.adapterPosition
            // The tag set above is what onClick and onLongClick read, and rebinding a recycled
            // view overwrites it.
            holder?.itemView?.setOnClickListener(this)
            holder?.itemView?.setOnLongClickListener(this)
            holder?.setText(R.id.tvRemarks, item.remark)
        }
    }

    /**
     * 处理单击事件，根据位置获取点击信息
     *
     * @param v: 点击传递过来的view信息
     */
    override fun onClick(v: View) {
        val tag: Int = v.tag as Int

        // 将点击事件传递到外层
        if (null != clickListener) {
            clickListener?.onItemClick(v, tag)
        }
    }

    /**
     * 处理长按事件，根据位置获取长按信息
     *
     * @param v: 长点击传递过来的view信息
     */
    override fun onLongClick(v: View): Boolean {
        val tag: Int = v.tag as Int
        // 将长按事件传递到外层
        if (null != longClickListener) {
            longClickListener?.onItemLongClick(v, tag)
        }

        // Returning true consumes the long press whatever the outer listener returns, so no click
        // follows it.
        return true
    }
}
