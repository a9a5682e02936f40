/*
 * A function-typed factory that builds a new SearchAssociateAdapter bound to the given activity on
 * each invoke.
 */
package app.search.input

import com.hikvision.security.support.search.SearchInputActivity

class SearchAssociateAdapterFactory(private val activity: SearchInputActivity) : () -> SearchAssociateAdapter {
    override fun invoke(): SearchAssociateAdapter {
        return SearchAssociateAdapter(activity)
    }
}
