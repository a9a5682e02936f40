/*
 * Builds the category list adapter. Each category row shows its name, its selection limit and a
 * nested, wrapping flexbox list of its labels. The two diff callbacks let the list adapters
 * compare categories and labels between submissions.
 */
package app.choosecategory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.ItemViewHolder
import app.recycler.adapter.SimpleListAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hikvision.ugc.R
import com.hikvision.ugc.bean.CategoryBean
import com.hikvision.ugc.bean.Label
import com.hikvision.ugc.choosecategory.ChooseCategoryActivity

/**
 *    function: 分类列表的适配器与布局
 */
val categoryDiffCallback = DiffItemCallback<CategoryBean>(
    CategoryEqualsComparator::areCategoriesEqual,
    CategoryHashComparator::areCategoriesHashEqual
)

/**
 * Uses the name-only comparator together with the comparator on name, hot flag and chosen state.
 */
val labelDiffCallback = DiffItemCallback<Label>(
    LabelNameComparator::areLabelNamesEqual,
    LabelContentComparator::areLabelContentsEqual
)

fun  createCategoryAdapter(activity: ChooseCategoryActivity)  = SimpleListAdapter(
    categoryDiffCallback,
    R.layout.ugc_item_choose_category
) { holder, bean: CategoryBean ->
    holder.findView<TextView>(R.id.tvTitle)?.run {
        text = bean.name
    }
    holder.findView<TextView>(R.id.tvLimit)?.run {
        // restrict is the most labels selectable in this category; for example, 3 shows 最多可选3个.
        text = "最多可选${bean.restrict}个"
    }
    holder.findView<RecyclerView>(R.id.rvFlexboxLayout)?.run {
        // A new LabelAdapter and layout manager are created on every bind, so a recycled row never
        // keeps another category's labels.
        val labelAdapter = LabelAdapter()
        labelAdapter.setCategory(bean)

        adapter = labelAdapter
        layoutManager = createFlexLayoutManager(activity)
    }
}


/**
 * ROW with WRAP lays labels left to right and starts a new line when a line is full; STRETCH makes
 * the items in a line share its height.
 */
private fun  createFlexLayoutManager(activity: ChooseCategoryActivity) = FlexboxLayoutManager(activity).apply {
    flexDirection = FlexDirection.ROW
    flexWrap = FlexWrap.WRAP
    alignItems = AlignItems.STRETCH
}
