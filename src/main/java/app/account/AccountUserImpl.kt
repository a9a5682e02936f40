/*
 * Keeps account state in memory fields backed by AccountDao, loading each field from the database
 * the first time it is read while still null. Setters update the field and also write to the
 * table, so later reads need no query. A null query result leaves the field null, so each read
 * repeats the query until a value is set.
 */
package app.account

import account.db.AccountDao
import user.login.LoginState
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.UserStatusInfo
import com.hikvision.data.bean.account.WXUser

class AccountUserImpl : AccountUser {
    val accountDao: AccountDao by lazy(AccountDaoFactory) // 账号数据中介

    private var tokenInfo: TokenInfo? = null // 登录令牌

    private var userInfoField: UserInfo? = null // 用户信息

    private var wxUserField: WXUser? = null // 微信用户信息 不需要持久化

    private var statusField: LoginState? = null // 账号状态

    override fun setToken(token: TokenInfo) {
        tokenInfo = token
        accountDao.insertToken(token)
    }

    override var status: LoginState
        get() {
            if (statusField == null) {
                val userStatusInfo = accountDao.queryUserStatus()
                // With no stored row the state is built from 0, so for example an empty table
                // yields LoginState.fromInt(0).
                val status = if (userStatusInfo == null) 0 else userStatusInfo.userStatus
                statusField = LoginState.fromInt(status)
            }
            return statusField!!
        }
        set(status) {
            statusField = status
            accountDao.insertUserStatus(UserStatusInfo(userStatus = status.getValue()))
        }

    override fun getToken(): TokenInfo? {
        if (tokenInfo == null) {
            tokenInfo = accountDao.queryToken()
        }
        return tokenInfo
    }

    override fun getUserInfo(): UserInfo? {
        if (userInfoField == null) {
            userInfoField = accountDao.queryUserInfo()
        }
        return userInfoField
    }

    override fun getWxUser(): WXUser? {
        return wxUserField
    }

    override fun logout() {
        userInfoField = null
        statusField = LoginState.NOT_LOGIN
        accountDao.insertUserStatus(UserStatusInfo(0, LoginState.NOT_LOGIN.getValue()))
        accountDao.deleteUserInfo()
        // Both the table and the cached field must be cleared; otherwise getToken would keep
        // returning the cached token and the user would still count as logged in.
        accountDao.deleteToken()
        tokenInfo = null
        clearWxUser()
    }

    override fun setUserInfo(user: UserInfo) {
        userInfoField = user
        accountDao.insertUserInfo(user)
    }

    override fun setWxUser(user: WXUser) {
        wxUserField = user
    }

    fun clearWxUser() {
        wxUserField = null
    }
}
