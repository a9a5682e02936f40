/*
 * Shows a bottom sheet of two horizontal lists of (title, icon) pairs and a cancel view. Each list
 * gets its own SimpleListAdapter with a diff callback, an item binder and a click handler, each
 * built on this dialog, whose public fields adapterClick, screanWight and the two lists are open
 * to them. The listener passed in is wrapped once in an ItemClick.
 */
package com.dalsabex.share.featureset

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.adapter.DiffItemCallback
import app.recycler.adapter.SimpleListAdapter
import app.share.dialog.BottomItemClickHandler
import app.share.dialog.BottomListEqualityFn
import app.share.dialog.BottomListHashEqualityFn
import app.share.dialog.DismissOnClickListener
import app.share.dialog.FeatureTopBinder
import app.share.dialog.SimpleFeatureBinder
import app.share.dialog.TopItemClickHandler
import app.share.dialog.TopListEqualityFn
import app.share.dialog.TopListHashEqualityFn
import com.dalsabex.share.R

/**
 * Bottom sheet with a row of top items (a quarter of the screen each), a row of bottom items and
 * a cancel button; a tap on an item hands its (title, icon) pair to shareClickListener.
 */
class FeatureCollectionDialog(
    context: Context,
    val topList: List<Pair<String, Int>> = emptyList(),
    bottomRowList: List<Pair<String, Int>> = emptyList(),
    shareClickListener: (Pair<String, Int>) -> Unit
) : Dialog(context, R.style.bottom_dialog) {

    val bottomList: List<Pair<String, Int>> = bottomRowList

    /**
     * Wraps the constructor's listener once, so every handler given this dialog can reach the same
     * instance.
     */
    val adapterClick = ItemClick(shareClickListener)

    /**
     * Screen width in pixels, read once at construction; a later rotation does not update it.
     */
    val screanWight: Int = context.resources.displayMetrics.widthPixels

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_dialog_feature_collection)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val rvTop = findViewById<RecyclerView>(R.id.rvTop)
        // An empty list hides its row entirely rather than leaving an empty strip.
        if (topList.isEmpty()) {
            rvTop.visibility = View.GONE
        } else {
            rvTop.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The top and bottom rows differ in their equality functions, binder and click
            // handler, but share the item layout.
            rvTop.adapter = SimpleListAdapter(
                DiffItemCallback(TopListHashEqualityFn, TopListEqualityFn),
                R.layout.share_item_feature,
                SimpleFeatureBinder(this)
            ).also {
                it.clickListener = TopItemClickHandler(this)
                it.submitList(topList)
            }
        }
        val rvBottom = findViewById<RecyclerView>(R.id.rvBottom)
        if (bottomList.isEmpty()) {
            rvBottom.visibility = View.GONE
        } else {
            rvBottom.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvBottom.adapter = SimpleListAdapter(
                DiffItemCallback(BottomListHashEqualityFn, BottomListEqualityFn),
                R.layout.share_item_feature,
                FeatureTopBinder(this)
            ).also {
                it.clickListener = BottomItemClickHandler(this)
                it.submitList(bottomList)
            }
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener(DismissOnClickListener(this))
    }

    /**
     * Passes a tapped item on to the dialog's listener.
     */
    class ItemClick(private val listener: (Pair<String, Int>) -> Unit) {
        /**
         * Calls the wrapped listener with the item unchanged.
         */
        fun onItemClick(item: Pair<String, Int>) {
            listener(item)
        }
    }
}
