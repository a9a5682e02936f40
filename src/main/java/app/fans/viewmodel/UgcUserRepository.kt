/*
 * Each suspend method builds a one-shot request object from its arguments and the repository,
 * invokes it inside safeApiCall and returns the resulting Resource. The request objects hold the
 * repository only to call its executeResponse on the reply, so handling of responses and failures
 * is left to safeApiCall and executeResponse.
 */
package app.fans.viewmodel

import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.http.result.Resource
import com.hikvision.ugc.bean.UgcUserDetailBean

/**
 * Each method wraps its request object in safeApiCall, passing this repository so the response
 * goes through executeResponse.
 */
class UgcUserRepository : ApiCallHelper() {
    suspend fun follow(userId: Int, type: Int?): Resource<Boolean> = safeApiCall {
        FollowUserRequest(this, userId, type)()
    }

    suspend fun unfollow(userId: Int, type: Int?): Resource<Boolean> = safeApiCall {
        UnfollowUserRequest(this, userId, type)()
    }

    /**
     * The three page fetchers take identical arguments and differ only in which request class they
     * build.
     */
    suspend fun fetchFollowings(userId: Int, pageIndex: Int, pageSize: Int): Resource<PagingBaseBean<UgcUserDetailBean>> = safeApiCall {
        FetchFollowingsPage(this, userId, pageIndex, pageSize)()
    }

    suspend fun fetchFollowers(userId: Int, pageIndex: Int, pageSize: Int): Resource<PagingBaseBean<UgcUserDetailBean>> = safeApiCall {
        FetchFollowersPage(this, userId, pageIndex, pageSize)()
    }

    suspend fun fetchFans(userId: Int, pageIndex: Int, pageSize: Int): Resource<PagingBaseBean<UgcUserDetailBean>> = safeApiCall {
        FetchFansPage(this, userId, pageIndex, pageSize)()
    }
}
