/*
 * A Postcard callback that does nothing, so a route is sent without extras.
 */
package app.account.arch

import com.alibaba.android.arouter.facade.Postcard

object EmptyPostcardAction : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) = Unit
}
