/*
 * Contract for the account store. Setters save the token, profile and WeChat user, and getters
 * return them or null. status can be read and written, and logout clears the session.
 */
package app.account

import user.login.LoginState
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.WXUser

// 账号信息接口
interface AccountUser {
    fun setToken(token: TokenInfo) // 保存登录令牌
    fun setUserInfo(user: UserInfo) // 保存用户信息
    fun setWxUser(user: WXUser) // 保存微信用户信息
    var status: LoginState // 账号状态
    fun getToken(): TokenInfo? // 登录令牌
    fun getUserInfo(): UserInfo? // 用户信息
    fun getWxUser(): WXUser? // 微信用户信息
    fun logout()
}
