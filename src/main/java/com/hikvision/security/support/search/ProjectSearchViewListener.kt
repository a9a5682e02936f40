package com.hikvision.security.support.search

import app.velvavo.solution.SolutionListFragment
import com.dalsabex.base.ui.widget.search.SearchView

/**
 * A search stores the keyword on the screen and reloads the solution list with it; the left image
 * and cancel close the screen.
 */
class ProjectSearchViewListener(
    private val searchView: SearchView,
    private val activity: SearchProjectActivity,
    private val fragment: SolutionListFragment
) : SearchView.OnSearchViewListener {

    override fun onSearch(keyword: String) {
        activity.keyword = keyword
        fragment.refreshKeyword(keyword)
    }

    override fun leftClick() {
        activity.finish()
    }

    override fun cancel() {
        activity.finish()
    }
}
