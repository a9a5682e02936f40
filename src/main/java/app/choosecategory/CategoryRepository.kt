package app.choosecategory

import app.http.result.Resource
import com.dalsabex.base.mvvm.core.ApiCallHelper
import app.ugc.api.UgcApi
import com.hikvision.ugc.bean.CategoryBean

/**
 * 分类标签数据仓库
 */
class CategoryRepository : ApiCallHelper() {

    /**
     * Wraps loadCategoryList in apiCall, so callers get a Resource instead of an exception when
     * the request fails.
     */
    suspend fun requestCategories(): Resource<List<CategoryBean>> {
        return safeApiCall { loadCategoryList() }
    }

    suspend fun loadCategoryList(): Resource<List<CategoryBean>> {
        // The call object is passed to executeResponse, which turns the response into a Resource.
        val call = UgcApi.getService().getTopicCategoryList()
        return executeResponse(call)
    }

}
