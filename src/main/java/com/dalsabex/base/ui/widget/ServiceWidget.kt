/*
 * Shows a titled grid of service entries, four per row, and switches it between a browsing mode
 * and an editing mode. setData fills the titles, the item list and the service type. updateEditing
 * sets the editing flag, keeps the list of already added items and attaches or detaches drag
 * reordering. At each bind, the inner adapter reads editing, serviceType and addedWidgets to
 * choose an add icon, a remove icon or none. The decoration uses the same spanCount as the layout
 * manager and paints divider lines only while editing, although the gaps are reserved in every
 * mode.
 */
package com.dalsabex.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.dalsabex.base.ui.R
import app.recycler.adapter.BaseRecyclerAdapter
import app.ui.callbacks.FeatureFlags
import app.ui.callbacks.ServiceItemTouchCallback
import app.ui.recycler.ViewHolder
import app.image.ImageLoaderManager
import app.screen.DensityUtils
import kotlinx.android.synthetic.main.layout_service_widget.view.*

class ServiceWidget @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var itemClickListener: OnItemClickListener? = null
    // The adapter reads this at bind time and the decoration at draw time. Setting it directly
    // changes nothing on screen until rows are rebound or redrawn.
    var editing: Boolean = false
    // In OTHER_SERVICE editing, a row whose item is in this list (by equals) gets no add icon and
    // no click.
    private var addedWidgets: MutableList<ServiceItem> = ArrayList()
    // The GridLayoutManager and the decoration's column and last-row arithmetic both use this
    // value, so both stay in step.
    private val spanCount = 4

    // While editing, MY_SERVICE gives remove icons and drag reordering, and any other type gives
    // add icons. setData overwrites this.
    var serviceType = ServiceType.OTHER_SERVICE

    private val touchHelper: ItemTouchHelper =
        ItemTouchHelper(ServiceItemTouchCallback(this))

    val adapter by lazy { ServiceAdapter(this.context) }

    // Calls adapter.getDataList() on every access; nothing is cached here.
    val widgets: MutableList<ServiceItem>?
        get() = adapter.getDataList()

    init {
        // The layout is inflated with attachToRoot true, so recyclerView, tvTitle and tvSubTitle
        // resolve as children of this view.
        LayoutInflater.from(context).inflate(R.layout.layout_service_widget, this, true)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.isNestedScrollingEnabled = false
        // Requires a non-null context, which the decoration needs for its paint color.
        recyclerView.addItemDecoration(GridSpacingDecoration(context!!))
        recyclerView.adapter = adapter
    }

    fun setItemClickListener(mClick: OnItemClickListener) {
        itemClickListener = mClick
    }

    // A non-null widgets list is kept as the same object, so later changes the caller makes to it
    // count at the next bind. Null empties the current list instead. Without refresh = true, rows
    // keep their old icons until refresh() or another rebind.
    fun updateEditing(editing: Boolean, widgets: MutableList<ServiceItem>?, refresh: Boolean = false) {
        this.editing = editing
        if (serviceType == ServiceType.MY_SERVICE && editing) {
            // Drag is attached only for MY_SERVICE in editing mode. Passing null detaches it in
            // every other case.
            touchHelper.attachToRecyclerView(recyclerView)
        } else {
            touchHelper.attachToRecyclerView(null)
        }
        if (widgets != null) {
            this.addedWidgets = widgets
        } else {
            this.addedWidgets.clear()
        }
        if (refresh) adapter.notifyDataSetChanged()
    }

    fun addWidget(iWidget: ServiceItem) {
        adapter.addItem(iWidget)
    }

    // Removes only the first item equal to iWidget. Breaking right after removeItem stops the loop
    // from reading indices that have shifted.
    fun removeWidget(iWidget: ServiceItem) {
        val size = adapter.getDataCount()
        for (i in 0 until size) {
            if (adapter.getItem(i) == iWidget) {
                adapter.removeItem(i)
                break
            }
        }
    }

    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    // A null or empty title hides both title and subtitle, even when subTitle has text. The
    // editing flag and the drag helper are left as they are.
    fun setData(title: String?, subTitle: String?, list: List<ServiceItem>, serviceType: ServiceType) {
        this.serviceType = serviceType
        if (TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.GONE
            tvSubTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvSubTitle.visibility = View.VISIBLE
            tvTitle.text = title
            tvSubTitle.text = subTitle
        }
        adapter.setDataList(list)
    }

    // Reserves a gap above and beside each cell. In editing mode only, it paints those gaps light
    // gray so they read as grid lines.
    private inner class GridSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dividerPaint = Paint()
        /**
         * This is a whole number of pixels, so dividerSize / 2 rounds down; for example, 3 px
         * gives 1 px per side.
         */
        private val dividerSize = DensityUtils.dpToPx(1)

        init {
            dividerPaint.color = ContextCompat.getColor(context, R.color.gray_f5f5f5)
        }

        /**
         * With spanCount 4: position 0 gets left 0 and a right half; position 3 (3+1 divisible by
         * 4) gets a left half and right 0; positions 1 and 2 get a half on both sides. Every cell,
         * first row included, gets dividerSize on top.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = dividerSize
            val currentPosition = parent.getChildAdapterPosition(view)
            when {
                currentPosition % spanCount == 0 -> {
                    outRect.left = 0 //第一列不需要左padding
                    outRect.right = dividerSize / 2
                }
                (currentPosition + 1) % spanCount == 0 -> {
                    outRect.left = dividerSize / 2 //最后一列不需要右padding
                    outRect.right = 0
                }
                else -> {
                    //中间的列可以按需要增加padding
                    outRect.left = dividerSize / 2
                    outRect.right = dividerSize / 2
                }
            }
        }

        /**
         * Draws over the children. A cell has nothing below it when position + spanCount reaches
         * itemCount. With 10 items, positions 6 to 9 qualify, because cells 10 and 11 under 6 and
         * 7 do not exist.
         */
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            if (editing) {
                //画最后一行尾部多余下划线
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val childView = parent.getChildAt(i)
                    if (parent.getChildAdapterPosition(childView) + spanCount >= parent.adapter!!.itemCount) {
                        //画下划线
                        canvas.drawRect(
                            childView.left.toFloat(),
                            childView.bottom.toFloat(),
                            (childView.right + dividerSize).toFloat(),
                            (childView.bottom + dividerSize).toFloat(), dividerPaint
                        )
                    }
                }
            }
        }

        /**
         * Draws beneath the children. Cells outside the last column get a right line and a top
         * line widened by dividerSize to cover the gap to their neighbour. Last-column cells get a
         * top line that stops at their own right edge.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            if (editing) {
                val childCount = parent.childCount
                for (i in 0 until childCount) {
                    val childView = parent.getChildAt(i)
                    if ((parent.getChildAdapterPosition(childView) + 1) % spanCount != 0) {
                        //画右边的分割线
                        canvas.drawRect(
                            childView.right.toFloat(),
                            childView.top.toFloat(),
                            (childView.right + dividerSize).toFloat(),
                            childView.bottom.toFloat(), dividerPaint
                        )
                        //处理左侧item上头上方的下滑线
                        canvas.drawRect(
                            childView.left.toFloat(),
                            (childView.top - dividerSize).toFloat(),
                            (childView.right + dividerSize).toFloat(),
                            childView.top.toFloat(),
                            dividerPaint
                        )
                    } else {
                        //处理右侧item上头上方的下划线
                        canvas.drawRect(
                            childView.left.toFloat(),
                            (childView.top - dividerSize).toFloat(),
                            childView.right.toFloat(),
                            childView.top.toFloat(),
                            dividerPaint
                        )
                    }
                }
            }
        }
    }

    // One instance is the click and long-click listener for every row and finds the item by
    // position.
    inner class ServiceAdapter(context: Context) :
        BaseRecyclerAdapter<ServiceItem>(R.layout.item_service_widget, context),
        View.OnClickListener, View.OnLongClickListener {
        override fun onClick(v: View) {
            val index = this@ServiceWidget.recyclerView.getChildAdapterPosition(v)
            // The position comes from the RecyclerView, so it stays current before rows are
            // rebound, and clicks on rows without a position are ignored.
            if (index == RecyclerView.NO_POSITION || index >= mData.size) return
            itemClickListener?.onItemClick(mData[index], this@ServiceWidget)
        }

        override fun onLongClick(v: View): Boolean {
            // In editing mode, returning false leaves the long press unconsumed and the listener
            // is not called.
            if (editing) return false
            itemClickListener?.onItemLongClick()
            return true
        }

        override fun onBindItem(holder: ViewHolder, item: ServiceItem?) {
            // Both listeners are set on every bind because rows are recycled. A row whose click
            // was cleared for one item gets it back when rebound for another.
            holder.itemView.setOnClickListener(this)
            holder.itemView.setOnLongClickListener(this)
            holder.setText(R.id.tvWidget, item!!.widgetName)
            if (editing) {
                if (serviceType == ServiceType.MY_SERVICE) {
                    // While editing MY_SERVICE, only items whose isRecommend() is 0 show the
                    // remove icon and stay clickable.
                    if (item.isRecommend() == 0) {
                        holder.setVisible(R.id.ivPlusMinus, true)
                        holder.setImageResource(R.id.ivPlusMinus, R.drawable.service_remove)
                    } else {
                        holder.setVisible(R.id.ivPlusMinus, false)
                        holder.itemView.setOnClickListener(null)
                    }
                } else {
                    // Items already in addedWidgets, or with widgetId 0, get neither an add icon
                    // nor a click.
                    if (!addedWidgets.contains(item) && item.widgetId != 0) {
                        holder.setVisible(R.id.ivPlusMinus, true)
                        holder.setImageResource(R.id.ivPlusMinus, R.drawable.service_add)
                    } else {
                        holder.setVisible(R.id.ivPlusMinus, false)
                        holder.itemView.setOnClickListener(null)
                    }
                }
            } else {
                // Outside editing, the row keeps the click listener set above.
                holder.setVisible(R.id.ivPlusMinus, false)
            }
            //图标只加载大图标
            if (TextUtils.isEmpty(item.widgetIconBig)) {
                // An empty or null widgetIconBig falls back to the local drawable. Otherwise the
                // URL loads with a placeholder shown meanwhile.
                holder.setImageResource(R.id.ivWidget, item.widgetPicResource)
            } else {
                val request = ImageLoaderManager.getInstance().loadUrl(item.widgetIconBig)
                request.setPlaceholderResId(R.drawable.product_placeholder_148x148)
                request.into(holder.findView(R.id.ivWidget))
            }
            // 是否开启服务动画
            val ivPlaying = holder.findView(R.id.ivPlaying) as GifImageView
            val ivPlayTv = holder.findView(R.id.ivPlayTv) as LivePlayTv
            // The animated version needs both the flag and the livePlay mark, and it hides the
            // static ivWidget.
            if (FeatureFlags.enabled && item.widgetMark == "livePlay") {
                ivPlaying.setGifResource(R.drawable.live_play_anim)
                ivPlayTv.visibility = View.VISIBLE
                holder.setVisible(R.id.ivWidget, false)
            } else {
                // This clears the gif from a recycled row that last showed a livePlay item.
                // INVISIBLE keeps ivPlayTv's space in the layout.
                ivPlaying.stopGif()
                ivPlayTv.visibility = View.INVISIBLE
                holder.setVisible(R.id.ivWidget, true)
            }
            // The tag holds the row's position at bind time and is set on every bind.
            holder.itemView.tag = holder.getAdapterPosition()
        }

        /** Rebinds the rows after a drag, so each row's tag holds its new position. */
        fun onDragFinished() {
            notifyDataSetChanged()
        }
    }

    companion object

    // Implementations' equals decides removeWidget matches and the addedWidgets check.
    interface ServiceItem {
        val actionType: Int
        val widgetIconBig: String
        val widgetIconSmall: String
        val widgetId: Int
        val widgetLink: String
        val widgetLogin: Int
        val widgetMark: String
        val widgetName: String

        @get:DrawableRes
        val widgetPicResource: Int
        /**
         * Used as a flag: 0 marks an item that MY_SERVICE editing lets the user remove.
         */
        fun isRecommend(): Int
    }

    interface OnItemClickListener {
        /**
         * Called only for rows that still have a valid position.
         */
        fun onItemClick(item: ServiceItem, widget: ServiceWidget)

        fun onItemLongClick()
    }

    enum class ServiceType {
        MY_SERVICE,
        OTHER_SERVICE
    }
}
