/*
 * Adds the registration agreement URL and its page title to a router Postcard as string extras,
 * changing the postcard in place; it does not navigate.
 */
package app.account.login

import app.server.config.ApiUrls
import com.alibaba.android.arouter.facade.Postcard

object UserAgreementRouteArgs {
    fun putAgreementArgs(postcard: Postcard) {
        postcard.run {
            withString("url", ApiUrls.registrationUrl)
            withString("title", "蓝鲸助手注册协议")
        }
    }
}
