/*
 * Renders suggestion keywords delivered to an androidx Observer into the rvSearchAssociate list,
 * hiding that list when the result is null or empty and showing it otherwise.
 */
package app.search.input

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.security.support.R
import com.hikvision.security.support.search.SearchInputActivity

class AssociateResultObserver<T>(val activity: SearchInputActivity) : Observer<List<String>> {
    override fun onChanged(o: List<String>?) {
        renderAssociates(o)
    }

    fun renderAssociates(list: List<String>?) {
        //隐藏推荐词
        activity.findViewById<RecyclerView>(R.id.rvSearchAssociate).visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        //推荐词列表
        if (activity.findViewById<RecyclerView>(R.id.rvSearchAssociate).adapter == null) {
            activity.findViewById<RecyclerView>(R.id.rvSearchAssociate).adapter = activity.getAssociateAdapter()
            activity.getAssociateAdapter().setData(list)
            activity.getAssociateAdapter().setOnItemClickListener(AssociateItemClickHandler(this))
        } else {
            activity.getAssociateAdapter().setData(list)
        }
    }

}
