/*
 * Runs remote UGC service calls as suspend functions, each wrapped in safeApiCall around
 * executeResponse so it yields a Resource. Post lists for a topic, a goods id or no filter all use
 * searchItemTopicList and differ only in its first argument. Follow and unfollow build a one-user
 * FollowUserParams list and serialize it with GsonUtil into a request body. The task functions in
 * this package call these methods through the view model and write the results into its LiveData.
 */
package app.post.viewmodel

import app.ugc.api.UgcApi
import com.hikvision.ugc.bean.FollowUserInfoParams
import com.hikvision.ugc.bean.FollowUserParams
import com.hikvision.ugc.bean.UgcUserBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.util.GsonUtil

class UgcRemoteRepository : ApiCallHelper() {
    //获取帖子列表
    suspend fun loadPostPage(page: Int, topicId: String) = safeApiCall {
        executeResponse(UgcApi.getService().searchItemTopicList(topicId, page))
    }

    //获取帖子详情
    suspend fun loadPostDetail(itemId: Long) = safeApiCall {
        executeResponse(UgcApi.getService().deleteTopic(itemId.toString()))
    }

    //取消关注
    suspend fun setFollowState(userId: Int, userType: Int?): Resource<Boolean> = safeApiCall {
        val paramsList = ArrayList<FollowUserInfoParams>()
        paramsList.add(FollowUserInfoParams(userId.toLong(), userType))
        // The request shape matches followUser's, but the second FollowUserParams argument is 1
        // instead of 0.
        val params = FollowUserParams(paramsList, 1)
        //请求体为参数
        executeResponse(UgcApi.getService().focusUser(GsonUtil.toRequestBody(params)))
    }

    //关注
    suspend fun followUser(user: UgcUserBean): Resource<Boolean> = safeApiCall {
        val paramsList = ArrayList<FollowUserInfoParams>()
        paramsList.add(FollowUserInfoParams(user.id.toLong(), user.userType))
        // 0 here, where setFollowState passes 1; both requests go to focusUser.
        val params = FollowUserParams(paramsList, 0)
        //请求体为参数
        executeResponse(UgcApi.getService().focusUser(GsonUtil.toRequestBody(params)))
    }

    //分页获取列表
    suspend fun loadUserList(page: Int) = safeApiCall {
        // isHistory is fixed at 1; only page varies between calls.
        executeResponse(UgcApi.getService().getLiveTopicPage(page, isHistory = 1))
    }

    suspend fun loadRecommendPosts(page: Int) = safeApiCall {
        // null fills the topic id slot that loadPostPage fills with topicId.
        executeResponse(UgcApi.getService().searchItemTopicList(null, page))
    }

    suspend fun loadGoodsPosts(page: Int, goodsId: String) = safeApiCall {
        // goodsId goes into the same first argument that loadPostPage uses for topicId.
        executeResponse(UgcApi.getService().searchItemTopicList(goodsId, page))
    }

    //取消关注; the view model posts the result to commentCountLive, as FollowStateTask does for followUser
    suspend fun loadCommentCount(userId: Int): Resource<Boolean> = safeApiCall {
        // Only the user id is passed, with no userType as followUser sends.
        val params = FollowUserParams(arrayListOf(FollowUserInfoParams(userId.toLong())), 0)
        // This goes to unfocusUser, unlike the two focusUser calls above.
        executeResponse(UgcApi.getService().unfocusUser(GsonUtil.toRequestBody(params)))
    }
}
