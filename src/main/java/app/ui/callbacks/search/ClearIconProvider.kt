/*
 * Looks up the search view's clear ImageView (R.id.imgClear) with findViewById each time it is
 * invoked.
 */
package app.ui.callbacks.search

import android.widget.ImageView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.search.SearchView

class ClearIconProvider(private val searchView: SearchView) : Function0<ImageView>{
    override fun invoke(): ImageView  = searchView.findViewById<ImageView>(R.id.imgClear)
}
