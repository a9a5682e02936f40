/*
 * Turns a tapped suggestion keyword into a search by passing it, with the observer's activity, to
 * SearchInputActivity.performSearch.
 */
package app.search.input

import com.hikvision.security.support.search.SearchInputActivity

class AssociateItemClickHandler(private val observer: AssociateResultObserver<*>) : (String) -> Unit {
    override fun invoke(keyword: String) {
        submitSearch(keyword)
    }

    private fun submitSearch(keyword: String) {
        SearchInputActivity.performSearch(observer.activity, keyword)
    }
}
