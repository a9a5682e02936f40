/*
 * Puts a 10 dp gap above every row except the first. It sets only the top offset, so the left,
 * right and bottom offsets stay 0.
 */
package com.hikvision.security.support.b2b.tool

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils

/**
 * 纵向列表的行间距：除第一行外，每行上方留出间隔
 */
class LinearDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once, when the decoration is built.
     */
    private val space = DensityUtils.dpToPx(10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position, so
        // "> 0" skips that case as well as row 0.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}
