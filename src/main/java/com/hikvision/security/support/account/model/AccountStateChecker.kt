/*
 * Asks the server whether the stored login is still valid and reacts to the answer. check does
 * nothing unless an account is logged in, and it sends the stored authorization header. The
 * observer is tied to the caller's CompositeDisposable, which may be null, and it handles two
 * outcomes. A failure with code 100999 leads either to SMS login or to clearing local login info,
 * depending on expiry. A success that carries both cancel times opens the frozen-account page with
 * them.
 */
package com.hikvision.security.support.account.model

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.account.bean.LoginStateBean
import com.hikvision.account.ex.AccountHelper

import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.auth.LoginRouter
import com.hikvision.api.AuthConfig
import app.account.AccountManager

import io.reactivex.disposables.CompositeDisposable

object AccountStateChecker{

    @JvmStatic
    fun check(disposable: CompositeDisposable?){
        if (AccountManager.isLoggedIn()){
            val authorization = AccountManager.getAuthorizationHeader()

            AuthConfig.authService().getLoginState(authorization)
                .compose(RxSchedulers.transformer())
                .subscribe(object : BaseObserver<LoginStateBean>(disposable){
                    override fun onFail(t: BaseResponse<LoginStateBean>) {
                        // Only this failure code is acted on here; any other failure code leaves
                        // the local session untouched.
                        if (t.code == 100999){
                            val expired = AccountManager.isExpired()
                            // An expired session reopens SMS login with true as the argument; a
                            // session that has not expired only has its local login info cleared.
                            if (expired){
                                LoginRouter.openSmsLogin(true)
                            }else{
                                AccountHelper.clearLocalLoginInfo()
                            }
                        }
                    }

                    override fun onSuccess(t: BaseResponse<LoginStateBean>) {
                        val loginStateBean = t.data
                        // Both times must be non-null before navigating; the !! reads below rely
                        // on this check.
                        if (loginStateBean?.cancelTime != null && loginStateBean.restCancelTime != null){
                            val linkPage = ARouter.getInstance().build("/account_m/AccountFrozenActivity")
                            linkPage.withLong("cancel_time", loginStateBean.cancelTime!!)
                            linkPage.withLong("reset_time", loginStateBean.restCancelTime!!)
                            linkPage.navigation()
                        }
                    }

                })
        }
    }
}
