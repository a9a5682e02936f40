/*
 * Opens the Flutter "main_page" with the given parameters when an account is logged in; otherwise
 * it opens SMS login, passing true.
 */
package com.hikvision.hikhome.ex

import app.flutter.openFlutterPageWithMap
import app.auth.LoginRouter
import app.account.AccountManager

object HomeStartHelper {

    fun canStartDirect():Boolean{
        return AccountManager.isLoggedIn()
    }

    fun startHome(params: MutableMap<String,String> =HashMap()){
        if(canStartDirect()){
            openFlutterPageWithMap("main_page", params)
        }else{
            LoginRouter.openSmsLogin(true);
        }
    }
}
