/*
 * Drives the spec picker. setData supplies the groups, and each bound group row tags its widget
 * with its group index and registers it in widgets. Every check comes back to onItemChecked, which
 * stores the pick by group index in selected. It then recomputes each option's status by looking
 * up candidate keys in SkuSpecManager.allSkuSubset, refreshes all registered widgets, and reports
 * the result to the callback. The last row shows amount and gets an AmountChangeForwarder bound to
 * this adapter.
 */
package mall.sku.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsabex.base.ui.widget.AmountAddSubtractView
import com.hikvision.security.support.R
import com.hikvision.security.support.mall.buy.sku.SkuSpecGroupWidget
import com.hikvision.security.support.mall.buy.sku.bean.AttributeMembersEntity
import mall.sku.cache.ProductModel
import mall.sku.cache.SkuSpecManager

/**
 * One row per spec group and a last row for the count. A pick disables the options that no SKU
 * combines with the other picks, and reports the key of the picks, e.g. "0;101".
 */
class SkuSpecAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SkuSpecGroupWidget.OnItemCheckListener {

    /**
     * A group's index in this list is the key used in selected and the tag set on its widget.
     */
    private var groups: List<ProductModel.SpecGroup> = emptyList()
    /**
     * Picks keyed by group index; put replaces, so a group holds at most one pick.
     */
    private val selected by lazy(AttributeSparseArrayInit)
    /**
     * Widgets bound so far, refreshed together after each pick; cleared whenever rows are rebuilt.
     */
    private val widgets by lazy(SpecGroupListInit)
    private var callback: SpecSelectionCallback? = null
    /**
     * Starts at 1 and goes back to 1 on reset.
     */
    private var amount = 1

    /**
     * Unlike resetSelection, this leaves the picks in selected as they are.
     */
    fun setData(list: List<ProductModel.SpecGroup>) {
        groups = list
        widgets.clear()
        notifyDataSetChanged()
    }

    fun setSelectionCallback(callback: SpecSelectionCallback) {
        this.callback = callback
    }

    fun setAmount(amount: Int) {
        this.amount = amount
    }

    /**
     * The count chosen in the last row.
     */
    fun getSelectedPosition(): Int = amount

    /**
     * Clears the picks and the count, and lets SkuSpecManager reset the option statuses before the
     * rows are rebound.
     */
    fun resetSelection() {
        selected.clear()
        amount = 1
        SkuSpecManager.updateStatus(groups)
        widgets.clear()
        notifyDataSetChanged()
    }

    /**
     * The extra row is the amount row, so with no groups only that row shows.
     */
    override fun getItemCount() = groups.size + 1

    override fun getItemViewType(position: Int) = if (position < groups.size) TYPE_GROUP else TYPE_AMOUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GROUP) {
            GroupHolder(inflater.inflate(R.layout.item_sku, parent, false))
        } else {
            AmountHolder(inflater.inflate(R.layout.item_sku_amount, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupHolder) {
            val group = groups[position]
            holder.title.text = group.name
            // The tag is the group index that onItemChecked receives as tag.
            holder.widget.setTag(position)
            holder.widget.setOnItemCheckListener(this)
            holder.widget.setData(group.options)
            // A recycled holder keeps its widget, so this check keeps widgets free of duplicates.
            if (!widgets.contains(holder.widget)) {
                widgets.add(holder.widget)
            }
        } else if (holder is AmountHolder) {
            holder.amountView.setAmount(amount)
            holder.amountView.setAmountChangeListener(AmountChangeForwarder(this))
        }
    }

    /**
     * Example: groups size and colour, size 101 picked at index 0. An unpicked colour option 8
     * becomes normal only if "101;8" is a key in allSkuSubset; otherwise it is disabled.
     */
    override fun onItemChecked(checked: Boolean, data: AttributeMembersEntity, position: Int, tag: Int) {
        if (checked) {
            selected.put(tag, data)
        } else {
            selected.remove(tag)
        }
        groups.forEachIndexed { g, group ->
            group.options.forEach { option ->
                option.status = when {
                    selected[g] == option -> AttributeMembersEntity.STATUS_SELECT
                    // The candidate key swaps this option in for its own group's pick and keeps
                    // the other groups' picks.
                    SkuSpecManager.allSkuSubset[keyWith(g, option)] != null -> AttributeMembersEntity.STATUS_NORMAL
                    else -> AttributeMembersEntity.STATUS_DISABLE
                }
            }
        }
        widgets.forEach { it.refreshCheckBoxEnabled() }
        // g of -1 matches no group, so this is the key of the picks alone; with no picks it is
        // empty and is reported as null.
        val key = keyWith(-1, null)
        // Complete only when every group has a pick.
        callback?.onResult(selected.size() == groups.size, if (key.isEmpty()) null else key)
    }

    // The encoded ids of the picks in group order, with group g's pick replaced by option.
    private fun keyWith(g: Int, option: AttributeMembersEntity?): String {
        val ids = ArrayList<String>()
        for (i in groups.indices) {
            val pick = if (i == g) option else selected[i]
            if (pick != null) {
                ids.add(pick.attributeMemberId.toString())
            }
        }
        // Groups without a pick are skipped, so picks 101 and 7 give "101;7".
        return ids.joinToString(";")
    }

    private class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title by lazy(TextViewLookup(view))
        val widget by lazy(SpecGroupWidgetLookup(view))
    }

    private class AmountHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: AmountAddSubtractView = view.findViewById(R.id.amountAddSubtract)
    }

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_AMOUNT = 1
    }
}
