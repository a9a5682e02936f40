/*
 * Converts request failures into a user-facing message paired with a code. Thrown exceptions are
 * matched by type and failed server responses by their code. HTTP errors keep their status code,
 * and other exceptions get -1.
 */
package app.http.result

import app.thread.runOnMainThread
import com.dalsabex.base.net.retrofit.BaseResponse
import retrofit2.HttpException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

/**
 * 标准化异常处理
 */
object ErrorMapper {

    fun fromThrowable(e: Throwable): Pair<String, Int> {
        return when (e) {
            is HttpException -> when (e.code()) {
                // Every HTTP status gets the same message, whether or not it is listed here.
                408, 403, 401, 500,404 -> "网络繁忙" to e.code()
                else -> "网络繁忙" to e.code()
            }

            is ConnectException -> "网络连接异常" to -1
            is SSLHandshakeException -> "证书验证异常" to -1
            is CancellationException -> "协程取消" to -1
            else -> "未知异常" to -1
        }
    }

    fun fromResponse(response: BaseResponse<*>): Pair<String, Int> {
        return when (response.code) {
            // These three server codes are reported as not logged in, and the code is replaced
            // with -1.
            1902, 1901,42001 -> {
                runOnMainThread {

                }
                return "未登录" to -1
            }
            else -> response.message?.to(response.code) ?: ("未知错误" to response.code)
        }
    }

}
