/*
 * Starts a search when the keyboard's search action fires: the activity's search field text is
 * trimmed and passed to the activity's performSearch.
 */
package app.velvavo.searchinput

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity

internal class SearchEditorActionListener(private val activity: VelvaVoSearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val etSearch = activity.findViewById<EditText>(R.id.etSearch)
            val keyword = etSearch.text.trim().toString()
            activity.performSearch(keyword)
        }
        // False is returned even after a search, so the action is not reported as consumed; other
        // action ids do nothing.
        return false
    }
}
