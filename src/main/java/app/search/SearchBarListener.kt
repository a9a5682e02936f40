package app.search

import com.dalsabex.base.ui.widget.search.SearchBar
import com.hikvision.b2b.searchresult.SearchResultActivity
import com.alibaba.android.arouter.launcher.ARouter

class SearchBarListener(val activity:SearchResultActivity):SearchBar.OnSearchBarClickListener {

    override fun leftClick() {
        activity.finish()
    }

    override fun rightClick() {
        activity.finish()
    }

    override fun searchClick(keyword: String?) {
        val postcard = ARouter.getInstance().build("/search/search_input_activity")
        postcard.withInt("childPosition", activity.childPosition)
        postcard.withString("keyword", keyword)
        postcard.navigation()
    }

}
