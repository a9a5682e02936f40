package app.account.login

/**
 * description: 短信业务类型枚举
 */
enum class SmsBusinessType(val code: String) {
    // 登录短信
    AppSmsLogin("XXSJ000015"),

    // 修改密码获取验证码
    AppForget("XXSJ000052"),

    // 注册获取短信
    AppRegister("XXSJ000016"),

    // 短信绑定
    AppWxBind("XXSJ000015"),
}
