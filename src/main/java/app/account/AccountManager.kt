/*
 * Facade over the shared AccountUser that the app calls for login state, credentials and profile
 * data. Every getter reads through accountInstance, which is the same AccountUserImpl that
 * AccountHolder holds, so cached values are shared. Each change is persisted first and then
 * broadcast as token_change or user_info_change over the FlutterBoost channel, so the Flutter side
 * can refresh. onLoggedIn should follow saveUserInfo, because it reads the id, nickname and phone
 * from the stored profile.
 */
package app.account

import user.login.LoginState
import com.idlefish.flutterboost.FlutterBoost
import com.hikvision.data.bean.account.TokenInfo
import com.hikvision.data.bean.account.UserInfo
import com.hikvision.data.bean.account.WXUser
import app.analytics.sensors.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AccountManager {
    /**
     * Resolves through AccountUserFactory to AccountHolder.accountInstance, so only one
     * AccountUserImpl exists.
     */
    val accountInstance: AccountUser by lazy(AccountUserFactory)

    // 账户编号
    fun getAccountNo() = getUserInfo()?.accountNo.orEmpty()

    // 用户昵称
    fun getNickName() = getUserInfo()?.nickName.orEmpty()

    // 授权令牌信息
    fun getAuthorizationHeader(): String =
        if (isLoggedIn().not()) {
            // 忽略授权
            "Basic aGlrYnVzaW5lc3MtYXBwOmhpa2J1c2luZXNz"
        } else {
            // 使用个人授权
            "Bearer ${accountInstance.getToken()?.access_token}"
        }

    // 访问令牌
    fun getAccessToken(): String =
        if (isLoggedIn().not()) {
            // 忽略授权
            "aGlrYnVzaW5lc3MtYXBwOmhpa2J1c2luZXNz"
        } else {
            // 使用个人授权
            accountInstance.getToken()?.access_token!!
        }

    // 用户id
    fun getUserId(): Int = getUserInfo()?.id ?: 0

    // 用户状态
    fun getUserStatus(): LoginState = accountInstance.status

    // 用户信息
    fun getUserInfo(): UserInfo? {
        return accountInstance.getUserInfo()
    }

    // 手机号
    fun getPhone() = accountInstance.getUserInfo()?.phone.orEmpty()

    // 手机号
    fun getPhoneNumber() = getPhone()

    // 微信用户信息
    fun getWXUser(): WXUser? = accountInstance.getWxUser()

    // 是否登陆
    fun isLoggedIn() = accountInstance.getToken() != null

    // 是否为Vip
    fun isVip(): Boolean {
        // memberLevel 1 or 2 counts as VIP; with no stored profile both comparisons see null and
        // the result is false.
        return (getUserInfo()?.memberLevel == 1) || (getUserInfo()?.memberLevel == 2)
    }

    // 是否为游客
    fun isAnonymous(): Boolean {
        // Returns false on every call; no guest state is modelled here.
        return false
    }

    // 是否过期
    fun isExpired(): Boolean {
        return false
    }

    // 保存Token信息
    fun saveToken(tokenInfo: TokenInfo) {
        // 持久化data
        accountInstance.setToken(tokenInfo)
        // 通知token更新事件
        FlutterBoost.instance().channel().sendEvent("token_change", mapOf("token" to getAuthorizationHeader()))
    }

    // 保存用户信息
    fun saveUserInfo(userInfo: UserInfo) {
        // 先更新登录状态为登录成功状态
        accountInstance.status = LoginState.LOGIN
        // 持久化data
        accountInstance.setUserInfo(userInfo)
        // 通知个人信息更新事件
        FlutterBoost.instance().channel().sendEvent("user_info_change", null)
    }

    // 保存微信用户信息
    fun saveWxUser(user: WXUser) {
        // Kept in memory only; AccountUserImpl never writes the WeChat user to the database.
        accountInstance.setWxUser(user)
    }

    // 断开推送和长连接: 本版本不建立这些连接 (同 AccountHelper.disconnectPushAndWebSocket)
    fun disconnect() {}

    // 登出
    fun logout() {
        // 登出
        accountInstance.logout()
        // 通知token更新事件
        FlutterBoost.instance().channel().sendEvent("token_change", mapOf("token" to ""))
        // 通知个人信息更新事件
        FlutterBoost.instance().channel().sendEvent("user_info_change", null)
    }

    // 登录后: 统计平台记下当前用户及其通用属性 (reset 时移除)
    fun onLoggedIn() {
        // getUserId falls back to 0 when no profile is stored, so calling this before saveUserInfo
        // logs in the id "0".
        SensorsDataAPI.sharedInstance().login(getUserId().toString())
        val properties = JSONObject()
        properties.put("userId", getUserId())
        properties.put("nickName", getNickName())
        properties.put("mobile", getPhone())
        SensorsAnalytics.registerSuperProperties(properties)
    }
}
