/*
 * Decides whether a tab position may be entered. It returns true for every position except 3 when
 * no user is logged in.
 */
package app.home

import app.account.AccountManager
import app.auth.LoginRouter
import com.hikvision.hikhome.main.HomeYunActivity

class YunTabLoginChecker(private val activity: HomeYunActivity) : Function1<Int ,Boolean>{
    override fun invoke(p1: Int): Boolean {
        return checkLogin(p1)
    }

    /**
     * 登录验证
     * @param itemPos Int
     */
    private fun checkLogin(itemPos:Int) =
            when(itemPos){
                3 ->{
                    // A logged-out user tapping position 3 is sent to the SMS login screen, and
                    // the tab switch is refused by returning false.
                    if (!AccountManager.isLoggedIn()){
                        LoginRouter.openSmsLogin()
                        false
                    }else{
                        true
                    }
                }
                else -> true
            }
}
