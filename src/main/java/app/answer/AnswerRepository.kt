/*
 * Posts an answer body through UgcApi's addAnswer inside safeApiCall, which returns
 * executeResponse's outcome as a Resource.
 */
package app.answer

import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.http.result.Resource
import app.ugc.api.UgcApi
import okhttp3.RequestBody

class AnswerRepository : ApiCallHelper() {
    suspend fun postAnswer(requestBody: RequestBody): Resource<Any> = safeApiCall {
        val response = UgcApi.getService().addAnswer(requestBody)
        executeResponse(response)
    }
}
