/*
 * Sends a new question to the UGC service and turns the outcome into a Resource<Boolean> through
 * the base class's safeApiCall and executeResponse.
 */
package app.sync

import app.http.result.Resource
import app.ugc.api.UgcApi
import com.dalsabex.base.mvvm.core.ApiCallHelper
import okhttp3.RequestBody

class QuestionRepository : ApiCallHelper() {

    suspend fun postQuestion(requestBody: RequestBody): Resource<Boolean> = safeApiCall {
        val response = UgcApi.getService().addQuestion(requestBody)
        executeResponse(response)
    }
}
