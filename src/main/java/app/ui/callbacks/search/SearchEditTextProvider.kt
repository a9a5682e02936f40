/*
 * Returns the search view's EditText (R.id.etSearch), found by findViewById on each call.
 */
package app.ui.callbacks.search

import android.widget.EditText
import com.dalsabex.base.ui.R
import com.dalsabex.base.ui.widget.search.SearchView

class SearchEditTextProvider(private val searchView: SearchView) : Function0<EditText>{
    override fun invoke(): EditText = searchView.findViewById(R.id.etSearch)
}
