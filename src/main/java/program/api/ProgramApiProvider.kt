/*
 * Creates one Retrofit service for the program endpoints on first request, using ServiceCreator,
 * and returns that same instance from getService afterwards. The interface declares suspend calls
 * for viewing, liking and favouriting content, saving, liking and unliking comments, paging
 * comments, and loading a solution detail. Each call returns a BaseResponse wrapper. Id-based
 * calls put the id into the URL path, while favourite, save and page calls take a prebuilt
 * RequestBody, such as one made by GsonUtil.toRequestBody.
 */
package program.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProgramDetailBean
import com.hikvision.quavinix.bean.ProjectDetailComment
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

object ProgramApiProvider {
    @Volatile
    private var service: ProgramService? = null
    fun getService(): ProgramService {
        // The outer check skips locking once the service exists. The inner check, inside the lock,
        // stops two threads that both saw null from each creating a service.
        if (service == null) {
            synchronized(ProgramApiProvider::class.java) {
                if (service == null) {
                    service = ServiceCreator.create(ProgramService::class.java)
                }
            }
        }
        // This cannot be null here, because the block above assigned it and nothing resets it.
        return service!!
    }

    /**
     * Some paths start with a slash and some do not. In Retrofit, a leading slash resolves from
     * the base URL's host root rather than from its path.
     */
    interface ProgramService {
        /**
         * 浏览内容
         */
        @POST("api-cloud-merchant-service/open/v1/content/view/{id}")
        suspend fun addView(
            @Path("id") id: Int
        ): BaseResponse<Any>

        /**
         * 点赞内容
         */
        @POST("/api-cloud-merchant-service/v1/content/like/{id}")
        suspend fun likeContent(
            @Path("id") id: Int
        ): BaseResponse<Boolean>

        /**
         * 取消点赞内容
         */
        @POST("/api-cloud-merchant-service/v1/content/unlike/{id}")
        suspend fun unlikeContent(
            @Path("id") id: Int
        ): BaseResponse<Boolean>

        /**
         * 添加内容收藏
         */
        @POST("/api-cloud-merchant-service/v1/content/favourite")
        suspend fun favouriteContent(
            @Body body: RequestBody
        ): BaseResponse<Any>

        /**
         * 取消内容收藏
         */
        @POST("/api-cloud-merchant-service/v1/content/unFavourite")
        suspend fun unfavouriteContent(
            @Body body: RequestBody
        ): BaseResponse<Any>

        /**
         * 保存评论
         */
        @POST("/api-cloud-merchant-service/v1/comment/save")
        suspend fun saveComment(
            @Body body: RequestBody
        ): BaseResponse<Any>

        /**
         * 取消点赞评论
         */
        @POST("/api-cloud-merchant-service/v1/comment/unlike/{id}")
        suspend fun unlikeComment(
            @Path("id") id: Int
        ): BaseResponse<Boolean>

        /**
         * 点赞评论
         */
        @POST("/api-cloud-merchant-service/v1/comment/like/{id}")
        suspend fun likeComment(
            @Path("id") id: Int
        ): BaseResponse<Boolean>

        /**
         * 分页获取内容评论 /open
         */
        @POST("/api-cloud-merchant-service/open/v1/comment/pageQuery")
        suspend fun queryComments(
            @Body body: RequestBody
        ): BaseResponse<List<ProjectDetailComment>>

        /**
         * 获取解决方案信息  /open
         */
        @GET("api-cloud-merchant-service/open/v1/app/solution/detail")
        suspend fun getProgramDetail(@Query("contentId") contentId: Int): BaseResponse<ProgramDetailBean>

    }
}
