/*
 * Puts the content id, parsed to an Int, into a Postcard under contentId. Non-numeric text throws.
 */
package app.deeplink

import com.alibaba.android.arouter.facade.Postcard

class SolutionRouteArgs(private val contentId: String) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt("contentId", contentId.toInt())
    }
}
