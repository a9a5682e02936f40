/*
 * Extension helpers that run a job only when AccountManager reports a logged-in session and
 * otherwise open SMS login instead. The activity and top-level variants return whether the job
 * ran.
 */
package com.hikvision.account.ex

import android.view.View
import app.account.AccountManager
import app.fragment.BaseFragment2
import app.auth.LoginRouter
import com.dalsabex.base.mvbase.BaseSupportActivity

/**
 * 判断有无登录，然后再做相应的操作
 */

fun BaseSupportActivity.isLogIn(job: () -> Unit): Boolean {
    return if (AccountManager.isLoggedIn()) {
        job.invoke()
        return true
    } else {
        LoginRouter.openSmsLogin()
        return false
    }

}

fun BaseFragment2.isLogIn(job: () -> Unit) {
    if (AccountManager.isLoggedIn()) job.invoke()
    else LoginRouter.openSmsLogin()
}

fun View.isLogIn(job: () -> Unit) {
    if (AccountManager.isLoggedIn()) job.invoke()
    else LoginRouter.openSmsLogin()

}

/**
 * When logged out, quit runs before SMS login opens; it defaults to doing nothing.
 */
fun View.isLogIn(quit:() -> Unit = {}, job: () -> Unit) {
    if (AccountManager.isLoggedIn()) job.invoke()
    else {
        quit.invoke()
        LoginRouter.openSmsLogin()
    }

}

fun isLogin(job: () -> Unit): Boolean {
    return if (AccountManager.isLoggedIn()) {
        job.invoke()
        return true
    } else {
        LoginRouter.openSmsLogin()
        return false
    }

}
