/*
 * Function object that writes forceLogin into a postcard as the is_force boolean extra.
 */
package app.auth

import com.alibaba.android.arouter.facade.Postcard

class PostcardForceFlag(private val forceLogin: Boolean) : (Postcard) -> Unit {

    override fun invoke(postcard: Postcard) {
        postcard.withBoolean("is_force", forceLogin)
    }
}
