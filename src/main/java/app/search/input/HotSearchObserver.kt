/*
 * Reacts to hot-search results. On null or empty input it makes the tvHotSearch label invisible
 * and leaves the adapter's data as it was. Otherwise it shows the label and hands the list to the
 * activity's hot-search adapter.
 */
package app.search.input

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.hikvision.security.support.R
import com.hikvision.security.support.bean.HotSearchBean
import com.hikvision.security.support.search.SearchInputActivity

class HotSearchObserver<T>(private val activity: SearchInputActivity) : Observer<List<HotSearchBean>> {
    override fun onChanged(o: List<HotSearchBean>?) {
        renderHotSearch(o)
    }

    private fun renderHotSearch(list: List<HotSearchBean>?) {
        if (list == null || list.isEmpty()) {
            // INVISIBLE hides the label but keeps its layout space, unlike GONE.
            activity.findViewById<TextView>(R.id.tvHotSearch).visibility = View.INVISIBLE
        } else {
            activity.findViewById<TextView>(R.id.tvHotSearch).visibility = View.VISIBLE
            activity.getHotSearchAdapter().setData(list)
        }
    }
}
