/*
 * Server envelope in which message mirrors msg, and msg substitutes text for code 401 or a null
 * value.
 */
package app.http.support

/**
 * 服务端给客户端发送的数据格式
 */
open class ApiResponse {
    var code = 0
    var message: String? = null
        get() = msg
    var msg: String? = null
        get() = if (401 == code) {
            "登录过期"
        } else field ?: "系统异常,请稍后重试!"
}
