/*
 * Turns suspend API work into Resource results. safeApiCall converts any exception except
 * cancellation into Resource.Error. executeResponse maps a BaseResponse's success flag to Success
 * or Error after running an optional callback, and because it returns a Resource it can serve as
 * the body passed to safeApiCall.
 */
package com.dalsabex.base.mvvm.core

import app.log.Logger
import app.http.result.ErrorMapper
import app.http.result.Resource
import com.dalsabex.base.net.retrofit.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 *
 * @description:api执行
 */
open class ApiCallHelper {

    /**
     * @description: 执行请求，异常时返回 [Resource.Error]
     * <p>
     * @param call  -> 请求回调
     * @param errorTip -> 请求失败(异常)
     */
    suspend fun <T> safeApiCall(
        errorTip: Pair<String, Int>? = null,
        call: suspend () -> Resource<T>): Resource<T> {
        return try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            //错误日志
            Logger.tag("json").error(e)

            // A caller-supplied tip overrides the mapper; for example, Pair("failed", -1) yields
            // Error("failed", -1) whatever exception was thrown.
            if (errorTip != null) {
                Resource.Error(errorTip.first, errorTip.second)
            } else {
                val pair = ErrorMapper.fromThrowable(e)
                Resource.Error(pair.first, pair.second)
            }
        }
    }

    /**
     * @description:处理返回结果
     * <p>
     * @param response 响应体基类
     * @param onSuccess -> 成功回调
     * @param onError -> 失败回调
     */
    suspend fun <T> executeResponse(
        response: BaseResponse<T>,
        onSuccess: (suspend CoroutineScope.() -> Unit)? = null,
        onError: (suspend CoroutineScope.() -> Unit)? = null
    ): Resource<T> {
        // coroutineScope gives the callbacks a scope receiver and waits for any coroutines they
        // launch, so the Resource is returned only after they finish.
        return coroutineScope {
            if (response.isSuccess) {
                onSuccess?.invoke(this)
                Resource.Success(response.data)
            } else {
                onError?.invoke(this)
                // The error returned uses the mapped message and code.
                val pair = ErrorMapper.fromResponse(response)
                Resource.Error(pair.first, pair.second)
            }
        }
    }
}
