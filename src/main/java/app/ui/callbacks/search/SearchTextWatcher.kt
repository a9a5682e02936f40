/*
 * Switches the search view's right-side controls as the query text changes. Null or empty text
 * hides the clear icon and shows the cancel label. Any other text shows the icon and the search
 * label. Only afterTextChanged acts.
 */
package app.ui.callbacks.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dalsabex.base.ui.widget.search.SearchView

class SearchTextWatcher(private val searchView: SearchView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (null == s || s.isEmpty()) {
            searchView.imageClear.visibility = View.INVISIBLE
            searchView.tvRight.text = searchView.cancelLabel
        } else {
            searchView.imageClear.visibility = View.VISIBLE
            searchView.tvRight.text = searchView.searchLabel
        }
    }

}
