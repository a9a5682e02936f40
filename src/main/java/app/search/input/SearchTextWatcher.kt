/*
 * Watches the search box, and only afterTextChanged acts. Any non-empty text shows the clear icon
 * and, from three characters on, asks the view model for suggestions. Empty text hides the icon
 * and the suggestion list.
 */
package app.search.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.search.SearchInputActivity

class SearchTextWatcher(private val activity: SearchInputActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        //查询输入联想词条
        val clearInput = s.isNullOrEmpty().not()
        activity.findViewById<ImageView>(R.id.ivClear).visibility = if (clearInput) View.VISIBLE else View.INVISIBLE
        if (clearInput) {
            // For example, typing "ab" sends nothing, "abc" sends a hint request, and each further
            // edit sends another request.
            if (s!!.length >= 3) {
                activity.getSearchViewModel().requestHint(s.toString()) //输入少于三个不发请求
            }
        } else {
            activity.findViewById<RecyclerView>(R.id.rvSearchAssociate).visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
