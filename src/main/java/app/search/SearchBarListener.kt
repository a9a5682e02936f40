package app.search

import com.dalsabex.base.ui.widget.search.SearchBar
import com.hikvision.b2b.searchresult.SearchResultActivity
import d.a.a.a.d.a_2

class SearchBarListener(val activity:SearchResultActivity):SearchBar.OnSearchBarClickListener {

    override fun leftClick() {
        activity.finish()
    }

    override fun rightClick() {
        activity.finish()
    }

    override fun searchClick(keyword: String?) {
        val postcard = a_2.b().a("/search/search_input_activity")
        postcard.a("childPosition", activity.childPosition)
        postcard.a("keyword", keyword)
        postcard.t()
    }

}
