/*
 * Reuses IdentifyCodeActivity's SMS code page for account recovery, sending the code to the
 * recovery endpoint with RecoveryResultObserver. Unless keepSession is set to true, finishing the
 * page also navigates home.
 */
package com.hikvision.security.support.account.ui

import com.alibaba.android.arouter.facade.annotation.Route

import app.net.rx.RxSchedulers
import com.hikvision.api.AuthConfig
import account.ui.RecoveryResultObserver
import d.n.a.account.HomeNavigator

@Route(name = "验证码验证页",
        path = "/account/RecoveryIdentifyActivity")
class RecoveryIdentifyActivity : IdentifyCodeActivity() {

    /**
     * Defaults to false; finish reads it after super.finish() to decide whether to go home.
     */
    var keepSession = false

    override fun getPageTitle(): String {
        return "账户恢复"
    }

    override fun verifySmsCode() {
        showLoading()
        AuthConfig.authService()
                .verifyRecoverySmsCode(smsCode)
                .compose(RxSchedulers.transformer())
                .subscribe(RecoveryResultObserver(this, null))
    }

    override fun finish() {
        super.finish()
        if(!keepSession) {
            HomeNavigator.navigateHome()
        }
    }

}
