/*
 * When invoked, sends focusUser a Gson body holding one FollowUserInfoParams for this user and
 * type, and returns the repository's executeResponse of the reply.
 */
package app.fans.viewmodel

import app.ugc.api.UgcApi
import app.http.result.Resource
import app.util.GsonUtil
import com.hikvision.ugc.bean.FollowUserInfoParams
import com.hikvision.ugc.bean.FollowUserParams

class UnfollowUserRequest(private val repository: UgcUserRepository, private val userId: Int, private val type: Int?) {
    suspend operator fun invoke(): Resource<Boolean> {
        val list = arrayListOf<FollowUserInfoParams>()
        // The id is widened to Long, and a null type is passed through unchanged.
        list.add(FollowUserInfoParams(userId.toLong(), type))
        // Only this 1 differs from FollowUserRequest, which passes 0.
        val params = FollowUserParams(list, 1)
        val service = UgcApi.getService()
        val response = service.focusUser(GsonUtil.toRequestBody(params))
        return repository.executeResponse(response)
    }
}
