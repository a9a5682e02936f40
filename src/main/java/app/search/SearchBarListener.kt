/*
 * Handles search bar clicks on a search result screen. Both side buttons close the activity, and a
 * search click opens the search input route with the keyword and the current tab position.
 */
package app.search

import com.dalsabex.base.ui.widget.search.SearchBar
import android.app.Activity
import com.hikvision.b2b.searchresult.SearchResultActivity
import com.alibaba.android.arouter.launcher.ARouter

class SearchBarListener(val activity: Activity, private val childPosition: () -> Int) : SearchBar.OnSearchBarClickListener {

    /**
     * The lambda reads the activity's childPosition when a click happens, not when the listener is
     * built, so later tab changes are picked up.
     */
    constructor(activity: SearchResultActivity) : this(activity, { activity.childPosition })

    constructor(activity: com.hikvision.security.support.search.SearchResultActivity) : this(activity, { activity.childPosition })

    override fun leftClick() {
        activity.finish()
    }

    override fun rightClick() {
        activity.finish()
    }

    override fun searchClick(keyword: String?) {
        val postcard = ARouter.getInstance().build("/search/search_input_activity")
        postcard.withInt("childPosition", childPosition())
        postcard.withString("keyword", keyword)
        postcard.navigation()
    }

}
