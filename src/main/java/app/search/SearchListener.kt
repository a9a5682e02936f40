/*
 * Connects the search bar to the product search screen. A submitted keyword is stored on the
 * activity, tracked, and pushed to the product fragment, while cancel and the left button both
 * close the activity.
 */
package app.search

import app.track.ActivityTrackHelper
import com.dalsabex.base.ui.widget.search.SearchView
import app.productsearch.SearchProductFragment
import com.hikvision.b2b.searchresult.SearchB2bProductActivity

class SearchListener(
    private val activity: SearchB2bProductActivity,
    private val refresher: SearchProductFragment
) : SearchView.OnSearchViewListener {

    override fun onSearch(keyWord: String) {
        activity.keyword = keyWord
        ActivityTrackHelper.track(activity)
        refresher.refreshKeyword(keyWord)
    }

    override fun cancel() {
        activity.finish()
    }

    override fun leftClick() {
        activity.finish()
    }
}
