/*
 * Passes the field's text to the search view's listener when the keyboard's search action fires,
 * and ignores other actions.
 */
package app.ui.callbacks.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dalsabex.base.ui.widget.search.SearchView

class SearchActionListener(private val searchView: SearchView) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.listener?.onSearch(v.text.toString())
        }
        // Returning false leaves the event unconsumed, so default editor handling still runs.
        return false
    }

}
