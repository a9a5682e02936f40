/*
 * Sends one edit-homepage request through UgcApi inside the base helper's safeApiCall, and
 * executeResponse turns the response into a Resource.
 */
package app.userinfo.ui

import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.http.result.Resource
import app.ugc.api.UgcApi

class UserInfoRepository : ApiCallHelper() {

    /**
     * Each caller sets one optional field and leaves the others null.
     */
    suspend fun requestUserInfo(
        userId: Int,
        userType: Int,
        userRank: String? = null,
        companyName: String? = null,
        nickName: String? = null,
        synopsis: String? = null
    ): Resource<Any> {
        return safeApiCall {
            val response =
                UgcApi.getService().editUserHomepageInfo(userId = userId, userType = userType, nickName = nickName, avatar = null, userRank = userRank, userSynopsis = synopsis)

            executeResponse(response)
        }
    }
}
