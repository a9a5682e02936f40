/*
 * Shows one category's labels and toggles a label's chosen flag on click, refusing to select more
 * than the category's restrict count. Selection state is written onto the Label objects of the
 * category passed to setCategory, so any other holder of that category sees the changes. Hot or
 * new labels use a different item layout and show a flag icon.
 */
package app.choosecategory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.ItemViewHolder
import app.ui.callbacks.toast.ToastUtils
import app.util2.isNotEmpty
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CategoryBean
import com.hikvision.ugc.bean.Label
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 *    function: 分类下的标签列表，点击切换选中状态
 */
class LabelAdapter : RecyclerView.Adapter<ItemViewHolder<Label>>(),
    View.OnClickListener {

    /**
     * These view types are returned by getItemViewType and read in onCreateViewHolder to pick the
     * layout.
     */
    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_HOT = 1
    }

    /**
     * Stays null until setCategory is called; until then the item count is 0.
     */
    private var category: CategoryBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<Label> {
        val layoutRes: Int = if (viewType == ITEM_TYPE_HOT) {
            R.layout.ugc_item_category_hot
        } else {
            R.layout.ugc_item_category_normal
        }
        // The binding lambda runs for each label; isSelected on tvItem mirrors choosed, so the
        // view's selected state tracks the label.
        return ItemViewHolder(this, parent, layoutRes) { holder, it ->
            holder.findView<TextView>(R.id.tvItem)?.run {
                text = it.name
                isSelected = it.choosed
            }
            holder.findView<ImageView>(R.id.ivFlag)?.run{
                // isHot is checked first, so a label that is both hot and new shows only the hot
                // icon.
                when {
                    it.isHot == 1 -> {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.img_category_hot)
                    }
                    it.isNew -> {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.img_category_new)
                    }
                    else -> visibility = View.GONE
                }
            }
            // onClick treats the clicked view's tag as the item position; clicks without an Int
            // tag are ignored.
            holder.setClick(R.id.tvItem)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<Label>, position: Int) {
        // getLabel returns null for a position past the end, so the !! throws if the item count
        // and the list disagree.
        val item = getLabel(position)!!
        holder.bind(item)
    }

    fun setCategory(category: CategoryBean?) {
        this.category = category
        // Refreshes the whole list, since the new category may have any number of labels.
        notifyDataSetChanged()
    }

    fun getLabel(position: Int): Label? {
        // Returns null when the category or its list is null or empty, or when position is at or
        // past the list size.
        return if (isNotEmpty(category?.labelList) && position < category?.labelList!!.size) {
            category?.labelList!![position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 when no category is set or its label list is null.
        return if (category?.labelList != null) category?.labelList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        val label = getLabel(position)
        // A label gets the hot type if isHot equals 1 or isNew is true; a position with no label
        // gets the normal type.
        return if (label != null && (label.isHot == 1 || label.isNew)) ITEM_TYPE_HOT else ITEM_TYPE_NORMAL
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val position = v?.tag
        if (position is Int) {
            val label: Label? = getLabel(position)
            if (label != null) {
                // Deselecting is always allowed; only selecting is limited.
                if (label.choosed) {
                    label.choosed = false
                    notifyItemChanged(position)
                } else {
                    // 检查已选数量是否已达上限
                    val availableCount = category?.labelList!!.count { it.choosed }
                    if (availableCount < category!!.restrict) {
                        label.choosed = true
                        notifyItemChanged(position)
                    } else {
                        ToastUtils.show("最多可选${category?.restrict}个")
                    }
                }
            }
        }
        // Tracking runs for every click, including ignored and refused ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
