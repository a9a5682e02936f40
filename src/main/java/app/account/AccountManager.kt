package app.account

import user.login.LoginState
import app.router.core.ServiceRouter
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.WXUser

object AccountManager {
    /**
     * Same instance as AccountHolder.accountInstance, reached through AccountUserFactory.
     */
    val accountInstance: AccountUser by lazy(AccountUserFactory)

    // 账户编号
    val accountNo get() = userInfo?.accountNo.orEmpty()

    // 用户昵称
    val nickName get() = userInfo?.nickName.orEmpty()

    // 授权令牌信息
    val authorizationHeader: String
        get() = if (isLoggedIn.not()) {
            // 忽略授权
            "Basic aGlrYnVzaW5lc3MtYXBwOmhpa2J1c2luZXNz"
        } else {
            // 使用个人授权
            "Bearer ${accountInstance.getToken()?.access_token}"
        }

    // 访问令牌
    val accessToken: String
        get() = if (isLoggedIn.not()) {
            // 忽略授权
            "aGlrYnVzaW5lc3MtYXBwOmhpa2J1c2luZXNz"
        } else {
            // 使用个人授权
            accountInstance.getToken()?.access_token!!
        }

    // 用户id
    val userId: Int get() = userInfo?.id ?: 0

    // 用户状态
    val userStatus: LoginState get() = accountInstance.status

    // 用户信息
    val userInfo: UserInfo?
        get() {
            return accountInstance.getUserInfo()
        }

    // 手机号
    val phone get() = accountInstance.getUserInfo()?.phone.orEmpty()

    // 手机号
    val phoneNumber get() = phone

    // 微信用户信息
    val wxUser: WXUser? get() = accountInstance.getWxUser()

    // 是否登陆
    val isLoggedIn get() = accountInstance.getToken() != null

    // 是否为Vip
    val isVip: Boolean
        get() {
            // Member levels 1 and 2 count as VIP; any other value or no user info is not.
            return (userInfo?.memberLevel == 1) || (userInfo?.memberLevel == 2)
        }

    // 是否为游客
    val isAnonymous: Boolean
        get() {
            return false
        }

    // 是否过期
    val isExpired: Boolean
        get() {
            return false
        }

    // 保存Token信息
    fun saveToken(tokenInfo: TokenInfo) {
        // 通知token更新事件
        ServiceRouter.getInstance().getEventBus().post("token_change", mapOf("token" to authorizationHeader))
        // 持久化data
        accountInstance.setToken(tokenInfo)
    }

    // 保存用户信息
    fun saveUserInfo(userInfo: UserInfo) {
        // 先更新登录状态为登录成功状态
        accountInstance.status = LoginState.LOGIN
        // 持久化data
        accountInstance.setUserInfo(userInfo)
        // 通知个人信息更新事件
        ServiceRouter.getInstance().getEventBus().post("user_info_change", null)
    }

    // 保存微信用户信息
    fun saveWxUser(user: WXUser) {
        // Kept in memory only; not written to the database.
        accountInstance.setWxUser(user)
    }

    // 登出
    fun logout() {
        // 登出
        accountInstance.logout()
        // 通知token更新事件
        ServiceRouter.getInstance().getEventBus().post("token_change", mapOf("token" to ""))
        // 通知个人信息更新事件
        ServiceRouter.getInstance().getEventBus().post("user_info_change", null)
    }
}
