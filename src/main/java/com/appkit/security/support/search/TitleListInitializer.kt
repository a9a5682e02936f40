package com.appkit.security.support.search

import java.util.ArrayList

/**
 * Tab titles of the search result page, one a page of FragmentListInitializer, in its order.
 */
object TitleListInitializer : () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> {
        return arrayListOf("商品")
    }
}
