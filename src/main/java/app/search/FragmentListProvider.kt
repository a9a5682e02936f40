/*
 * Function object that builds a fragment list for the given search result activity, choosing its
 * branch by the activity's relationPost flag.
 */
package app.search

import androidx.fragment.app.Fragment
import com.hikvision.b2b.searchresult.SearchResultActivity
import java.util.ArrayList

class FragmentListProvider(private val activity:SearchResultActivity):()->ArrayList<Fragment>{

    override fun invoke(): ArrayList<Fragment> {
        return if (activity.relationPost) arrayListOf() else arrayListOf()
    }

}
