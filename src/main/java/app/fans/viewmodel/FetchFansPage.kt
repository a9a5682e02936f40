/*
 * When invoked, sends one getVisitorList page request and returns the repository's executeResponse
 * of the reply.
 */
package app.fans.viewmodel

import app.ugc.api.UgcApi
import com.dalsabex.base.bean.PagingBaseBean
import app.http.result.Resource
import com.hikvision.ugc.bean.UgcUserDetailBean

class FetchFansPage(private val repository: UgcUserRepository, private val userId: Int, private val pageIndex: Int, private val pageSize: Int) {
    suspend operator fun invoke(): Resource<PagingBaseBean<UgcUserDetailBean>> {
        val service = UgcApi.getService()
        // Only the leading 2 differs from FetchFollowersPage (0) and FetchFollowingsPage (1).
        val response = service.getVisitorList(2, userId = userId, indexPage = pageIndex, pageSize = pageSize)
        return repository.executeResponse(response)
    }
}
