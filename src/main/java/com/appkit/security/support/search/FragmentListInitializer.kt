package com.appkit.security.support.search

import androidx.fragment.app.Fragment
import com.hikvision.security.support.search.SearchResultActivity
import java.util.ArrayList

/**
 * Pages of the search result page: the products page, which the page loads by its class name.
 */
class FragmentListInitializer(private val activity: SearchResultActivity) : () -> ArrayList<Fragment> {

    override fun invoke(): ArrayList<Fragment> {
        return arrayListOf(activity.createFragment())
    }
}
