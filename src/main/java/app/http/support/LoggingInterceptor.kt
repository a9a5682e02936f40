/*
 * An OkHttp interceptor that builds a text report of each finished request and response. The
 * report goes to captureSentryEvent when the HTTP status fails or the body's code is not zero.
 * Form values and credential headers are masked as ***. The body is read through peekBody, so the
 * caller still gets an unconsumed response. Reports for the login-check URL are dropped, and the
 * URL's MD5 hash is passed with each event.
 */
package app.http.support

import android.annotation.SuppressLint
import app.digest.MD5
import app.ui.util.captureSentryEvent
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class LoggingInterceptor : Interceptor {
    /**
     * Header names are lowercased before lookup, so masking applies whatever casing the server or
     * client uses.
     */
    private val credentialHeaders = setOf(
        "authorization",
        "proxy-authorization",
        "cookie",
        "set-cookie"
    )

    @SuppressLint("DefaultLocale")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If proceed throws, the exception propagates and no report is built.
        val response = chain.proceed(request)
        logRequestAndResponse(request, response)
        return response
    }

    private fun logRequestAndResponse(request: Request, response: Response) {
        val requestUrl = request.url().toString()
        val strBuf = StringBuilder()
        strBuf.append("Release :$requestUrl\n")
        val params = StringBuilder()
        if (request.body() is FormBody) {
            val body = request.body() as FormBody
            // Only form bodies list their parameters, by name, with every value masked; other body
            // types leave this section empty.
            for (i in 0 until body.size()) {
                params.append(
                    String.format(
                        "%s : %s%n",
                        body.name(i), "***"
                    )
                )
            }
        }
        strBuf.append(
            String.format(
                "发送请求:[%s] %n" +
                        "-----请求参数-----%n %s %n" +
                        "-----请求header-----%n%s", request.url(), params, headersForLog(request.headers())
            )
        )
        strBuf.append("\n")
        strBuf.append("-----响应码-----\n" + response.code() + "\n")
        // peekBody copies at most 1,048,576 bytes without consuming the stream, so longer bodies
        // are truncated in the report.
        val responseBody = response.peekBody((1024 * 1024).toLong()).string()
        // JSON that fails to parse becomes an empty object, so the later code lookup throws and
        // yields -1. Non-JSON bodies get a synthetic code "0", leaving the HTTP status alone to
        // decide.
        val responseJson = if (responseBody.startsWith("{")) {
            (try { JSONObject(responseBody) } catch (e: Exception) { JSONObject() }).also {
                val responseBodyOptions = String.format(
                    "-----响应json-----%n %s %n" +
                            "-----响应header-----%n%s", responseBody, headersForLog(response.headers())
                )
                strBuf.append(responseBodyOptions)
            }
        } else {
            val responseName = "文件下载"
            val responseBodyOptions = String.format(
                "-----响应-----%n %s %n" +
                        "-----响应header-----%n%s", responseName, headersForLog(response.headers())
            )
            strBuf.append(responseBodyOptions)
            JSONObject(" {\"code\":\"0\"} ")
        }
        // JSONObject may return the code as a String or an Int, depending on how the server
        // encoded it.
        val responseCode = try {
            responseJson.get("code")
        } catch (e: Exception) {
             -1
        }
        if (!response.isSuccessful || !isSuccessCode(responseCode)) {
            if (isLoginRequest(requestUrl)) {
                return
            }
            val hashString = MD5.getMD5Str(requestUrl)
            captureSentryEvent(
                hashString,
                strBuf.toString()
            )
        }
    }

    private fun headersForLog(headers: Headers): String {
        val result = StringBuilder()
        for (i in 0 until headers.size()) {
            val name = headers.name(i)
            val value = if (name.toLowerCase() in credentialHeaders) "***" else headers.value(i)
            result.append(name).append(": ").append(value).append("\n")
        }
        return result.toString()
    }

    /**
     * 判断是否是登录请求
     *
     * @param url 地址
     * @return 是否是登录请求
     */
    private fun isLoginRequest(url: String): Boolean {
        return url.contains("/usercenter/isLoginIn")
    }

    /**
     * Only "0" and the Int 0 count as success; "00", 0L or 0.0 fall to false.
     */
    private fun isSuccessCode(responseCode: Any): Boolean {
        return when (responseCode) {
            is String -> {
                "0" == responseCode
            }
            is Int -> {
                0 == responseCode
            }
            else -> {
                false
            }
        }
    }
}
