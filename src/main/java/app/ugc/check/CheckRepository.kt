/*
 * Deletes and pages collection entries through the UGC service, turning each HTTP response into a
 * Resource via executeResponse. queryByKeyword and loadPage run inside safeApiCall, but
 * requestPage does not, so loadPage is its guarded entry point.
 */
package app.ugc.check

import app.ugc.api.UgcApi
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.ApiCallHelper
import com.hikvision.ugc.bean.CheckBeanWarp

class CheckRepository : ApiCallHelper() {

    suspend fun queryByKeyword(keyword: String): Resource<Boolean> =
        safeApiCall {

            // The keyword string is sent as the id of deleteCollection, so it carries the ids to
            // remove.
            val response = UgcApi.getService().deleteCollection(id = keyword)

            executeResponse(response)
        }

    suspend fun requestPage(page: Int, pageSize: Int): Resource<CheckBeanWarp> {
        val response =
            UgcApi.getService().getCollection(pageNumber = page, pageSize = pageSize)
        return executeResponse(response)
    }

    /**
     * Wraps requestPage in safeApiCall so thrown errors come back as a Resource instead of
     * escaping.
     */
    suspend fun loadPage(page: Int, pageSize: Int): Resource<CheckBeanWarp> =
        safeApiCall {

            requestPage(page, pageSize)
        }
}
