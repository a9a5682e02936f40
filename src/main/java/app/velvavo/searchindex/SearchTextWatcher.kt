/*
 * Shows the clear icon beside the activity's search field while the field holds text and hides it
 * once the field is empty, re-checking after every edit.
 */
package app.velvavo.searchindex

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.security.support.R
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity

internal class SearchTextWatcher(private val activity: VelvaVoSearchIndexActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val etSearch = activity.findViewById<EditText>(R.id.etSearch)
        // The field is read again by id instead of using the passed Editable; TextUtils.isEmpty
        // treats null as empty, and INVISIBLE keeps the icon's layout space.
        if (!TextUtils.isEmpty(etSearch.text)) {
            val ivClear = activity.findViewById<ImageView>(R.id.ivClear)
            ivClear.visibility = View.VISIBLE
        } else {
            val ivClear = activity.findViewById<ImageView>(R.id.ivClear)
            ivClear.visibility = View.INVISIBLE
        }
    }
}
