/*
 * Wraps two UgcApi calls in safeApiCall so callers get a Resource: postBody sends a prepared
 * request body to addPost, and postText sends a string to modifyTopic, each passing the response
 * through executeResponse.
 */
package app.post.publish

import app.ugc.api.UgcApi
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.http.result.Resource
import com.hikvision.ugc.bean.PostResultBean
import okhttp3.RequestBody

class PostRepository : ApiCallHelper() {

    suspend fun postBody(body: RequestBody): Resource<Any> {
        return safeApiCall {
            createPostBody(body)
        }
    }

    suspend fun postText(text: String): Resource<PostResultBean> {
        return safeApiCall {
            val service = UgcApi.getService()
            val result = service.modifyTopic(text)
            executeResponse(result)
        }
    }

    private suspend fun createPostBody(body: RequestBody) =
        executeResponse(UgcApi.getService().addPost(body))
}
