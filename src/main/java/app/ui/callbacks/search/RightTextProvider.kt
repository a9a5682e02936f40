/*
 * Returns the search view's right TextView (R.id.tvRight), found by findViewById on each call.
 */
package app.ui.callbacks.search

import android.widget.TextView
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.search.SearchView

class RightTextProvider(private val searchView: SearchView) : Function0<TextView> {
    override fun invoke(): TextView = searchView.findViewById(R.id.tvRight)
}
