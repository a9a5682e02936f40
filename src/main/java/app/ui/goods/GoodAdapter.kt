/*
 * Binds one category row per ProgramGood: a header title, then either a nested goods list or a
 * no-data hint. Each bind builds a new SimpleListAdapter for the nested RecyclerView and submits
 * the row's items to it. Clicking an item opens a Flutter product detail page keyed by that item's
 * spuNo.
 */
package app.ui.goods

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flutter.openFlutterPageWithMap
import app.recycler.adapter.BaseRecyclerAdapter
import app.recycler.adapter.SimpleListAdapter
import app.ui.view.updateVisibility
import com.hikvision.quavinix.R
import com.hikvision.quavinix.bean.ProgramGood
import com.hikvision.quavinix.bean.ProgramGoodItem
import app.ui.recycler.ViewHolder
import quavinix.detail.adapter.ProgramGoodDiffCallback

/**
 * Shows the goods of one first-level category, or a no-data hint when there are none.
 */
class GoodAdapter(context: Context) : BaseRecyclerAdapter<ProgramGood>(R.layout.quavinix_item_good, context) {

    override fun bind(h: ViewHolder?, good: ProgramGood?) {
        h?.findView<TextView?>(R.id.tvHeaderTitle)?.text = good?.oneLevelCatagoryName

        // A null good and a null or empty data list both take this branch, so the nested list is
        // hidden and only the hint shows.
        if (good?.data.isNullOrEmpty()) {
            h?.findView<RecyclerView>(R.id.rvGoods)?.updateVisibility(View.GONE)
            h?.findView<TextView>(R.id.tvNoData)?.updateVisibility(View.VISIBLE)
        } else {
            // The click lambda captures this row's good, so the position is read against the same
            // data list that is submitted below. pageType is always sent as 1.
            val adapter = createGoodsAdapter { view, position ->
                val spuNo = good?.data?.get(position)?.spuNo
                openFlutterPageWithMap("product_detail_page", mapOf("spuNo" to spuNo, "pageType" to 1))
            }
            h?.findView<TextView?>(R.id.tvNoData)?.updateVisibility(View.GONE)
            h?.findView<RecyclerView?>(R.id.rvGoods)?.updateVisibility(View.VISIBLE)
            // The adapter is attached before submitList, so the submitted items fill the list that
            // is already on screen.
            h?.findView<RecyclerView?>(R.id.rvGoods)?.adapter = adapter
            adapter.submitList(good?.data)
        }
    }

    /**
     * Items are diffed with ProgramGoodDiffCallback and drawn by GoodItemBinder.bindItem. The
     * given callback becomes the adapter's click listener.
     */
    fun createGoodsAdapter(onItemClick: (View, Int) -> Unit): SimpleListAdapter<ProgramGoodItem> =
        SimpleListAdapter<ProgramGoodItem>(ProgramGoodDiffCallback(), R.layout.quavinix_item_good_element, GoodItemBinder::bindItem).apply {
            clickListener = onItemClick
        }

}
