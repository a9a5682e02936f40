package app.post.viewmodel

import app.ugc.api.UgcApi
import com.hikvision.ugc.bean.FollowUserInfoParams
import com.hikvision.ugc.bean.FollowUserParams
import com.hikvision.ugc.bean.UgcUserBean
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.util.GsonUtil

/**
 * Every method runs inside call, so results come back wrapped in Resource.
 */
class UgcRemoteRepository : ApiCallHelper() {
    //获取帖子列表
    suspend fun loadPostPage(page: Int, topicId: String) = call {
        // The page number is passed on unchanged; callers are expected to add one first.
        UgcApi.getService().searchItemTopicList(topicId, page).call()
    }

    //获取帖子详情
    suspend fun loadPostDetail(itemId: Long) = call {
        UgcApi.getService().deleteTopic(itemId.toString()).call()
    }

    //取消关注
    suspend fun setFollowState(userId: Int, userType: Int?): Resource<Boolean> = call {
        // A one-entry list for this user with flag 1.
        val paramsList = ArrayList<FollowUserInfoParams>()
        paramsList.add(FollowUserInfoParams(userId, userType))
        val params = FollowUserParams(paramsList, 1)
        //请求体为空字符串
        UgcApi.getService().focusUser(GsonUtil.toRequestBody("")).call()
    }

    //关注
    suspend fun followUser(user: UgcUserBean): Resource<Boolean> = call {
        // The same one-entry list as above, but with flag 0.
        val paramsList = ArrayList<FollowUserInfoParams>()
        paramsList.add(FollowUserInfoParams(user.id, user.userType))
        val params = FollowUserParams(paramsList, 0)
        //请求体为空字符串
        UgcApi.getService().focusUser(GsonUtil.toRequestBody("")).call()
    }

    //分页获取列表
    suspend fun loadUserList(page: Int) = call {
        // type is fixed at 1 for this list.
        UgcApi.getService().getLiveTopicPage(page, type = 1).call()
    }
}
