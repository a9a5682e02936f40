/*
 * Builds a dialog whose window sits at the end edge, full height and as wide as its content,
 * holding a three-column RecyclerView. The items are drawn by SimpleListAdapter, using the shared
 * diff callback and IconTitleBinder, and the list passed in is submitted once when the dialog is
 * created.
 */
package com.dalsabex.share.featureset

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter
import app.share.dialog.IconTitleBinder
import app.share.dialog.ItemEqualityFn
import app.share.dialog.ItemHashEqualityFn
import app.share.dialog.LandscapeItemClickHandler
import com.dalsabex.share.R

/**
 * Landscape form of the share sheet: one grid of items at the right edge; a tap hands the item's
 * (title, icon) pair to shareClickListener.
 */
class FeatureCollectionLandScapeDialog(
    context: Context,
    val list: List<Pair<String, Int>>,
    shareClickListener: (Pair<String, Int>) -> Unit
) : Dialog(context, R.style.bottom_dialog) {

    val adapterClick = FeatureCollectionDialog.ItemClick(shareClickListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_dialog_feature_landscape)
        window?.apply {
            setGravity(Gravity.END)
            // Width follows the grid's content while height fills the screen, so the sheet forms a
            // column along the end edge.
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val rvList = findViewById<RecyclerView>(R.id.rvList)
        // Three columns: a list of seven pairs fills two full rows and one cell of a third.
        rvList.layoutManager = GridLayoutManager(context, 3)
        rvList.adapter = SimpleListAdapter(
            DiffItemCallback(ItemHashEqualityFn, ItemEqualityFn),
            R.layout.share_item_feature,
            IconTitleBinder
        ).also {
            it.clickListener = LandscapeItemClickHandler(this)
            // The list is handed to the adapter only here, in onCreate.
            it.submitList(list)
        }
    }
}
