/*
 * Starts a search with the trimmed text of etSearch when the keyboard's search action fires, and
 * ignores other action ids.
 */
package app.search.input

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.search.SearchInputActivity

class SearchEditorActionListener(private val activity: SearchInputActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchInputActivity.performSearch(activity, activity.findViewById<EditText>(R.id.etSearch).text.trim().toString())
        }
        // Returning false leaves the action unconsumed even after a search, so the editor's
        // default handling still runs.
        return false
    }
}
