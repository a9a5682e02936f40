/*
 * Builds one shared client for the user-content server endpoints on first demand and hands that
 * same instance to every later caller. getService checks the volatile field without a lock, then
 * checks it again under a lock before calling ServiceCreator.create, so the build runs once even
 * if threads race. The nested interface declares the endpoints with Retrofit annotations. Most
 * methods are suspend functions returning BaseResponse, while a few return an RxJava Observable
 * that has to be subscribed. JSON endpoints take a prepared RequestBody, and form endpoints take
 * @Field values. Several default arguments read AccountManager each time they are used.
 */
package app.ugc.api

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.ugc.bean.CategoryBean
import com.hikvision.ugc.bean.CheckBeanWarp
import com.hikvision.ugc.bean.CommentListBean
import com.hikvision.ugc.bean.InvitationRankBean
import com.hikvision.ugc.bean.LiveCommentBean
import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.bean.PostItemBean
import com.hikvision.ugc.bean.PostResultBean
import com.hikvision.ugc.bean.UgcUserDetailBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Callers reach every endpoint as UgcApi.getService().call(...), so the cached service is the only
 * state shared between them. Touching UgcApi alone does not call ServiceCreator; that waits for
 * the first getService. Defaults on the interface, such as userType, are computed by Kotlin at
 * each call and not when the service is built. For example, AccountManager.isExpired() returning
 * true sends 2 and false sends 3. A login change therefore affects the next request without
 * rebuilding the service.
 */
object UgcApi {
    /**
     * Starts null and is written at most once, by the locked check in getService. The field is
     * volatile, so another thread's unlocked read sees either null or the fully built service.
     */
    @Volatile
    private var service: UgcService? = null
    /**
     * Returns the cached service and builds it on the first call. Every later call returns the
     * same instance, because only the locked branch ever assigns the field and nothing here sets
     * it back to null.
     */
    fun getService(): UgcService {
        // This is the fast path with no lock. Once the service exists, each call costs one
        // volatile read and never enters synchronized.
        if (service == null) {
            // Locks on the UgcApi class object. Any other code that synchronizes on the same class
            // object contends for this lock.
            synchronized(UgcApi::class.java) {
                // A second thread may have passed the first check while this one was building.
                // Checking again under the lock stops it from calling ServiceCreator.create a
                // second time and replacing the stored instance.
                if (service == null) {
                    // If create throws, the assignment does not happen and the field stays null.
                    // The exception reaches the caller, and the next getService tries to build
                    // again.
                    service = ServiceCreator.create(UgcService::class.java)
                }
            }
        }
        // The field is read again here rather than kept in a local. After the block it has been
        // assigned a service by this thread or an earlier one, and no code resets it, so the !!
        // only fails if create itself handed back null.
        return service!!
    }

    /**
     * Stops Kotlin from adding wildcards to the generic types in the JVM signatures, so the types
     * Retrofit reads by reflection, such as BaseResponse<List<CategoryBean>>, match the
     * declarations. Paths that start with "/" replace the path of the base URL, while the
     * hikappservice paths have no leading slash and resolve relative to the base URL's path. Paged
     * calls default to page or indexPage 1 and size 20. The Observable methods send nothing until
     * subscribed. The suspend methods run when awaited and throw on a failed request instead of
     * returning a response.
     */
    @JvmSuppressWildcards
    interface UgcService {

        /****************** 内容发布 ******************/

        @POST("/api-cloud-merchant-service/v1/post/appAdd")
        suspend fun addPost(
            @Body body: RequestBody,
        ): BaseResponse<Any>


        /****************** 内容详情 ******************/

        /**
         * 对内容进行点赞操作
         */
        @POST("/api-cloud-merchant-service/v1/content/like/{id}")
        suspend fun likeContent(
            @Path("id") id: Long,
        ): BaseResponse<Any>

        /**
         * 取消对内容的点赞
         */
        @POST("/api-cloud-merchant-service/v1/content/unlike/{id}")
        suspend fun unlikeContent(
            @Path("id") id: Long,
        ): BaseResponse<Any>

        /**
         * 对内容进行转发信息记录
         */
        @POST("/api-cloud-merchant-service/v1/content/share")
        suspend fun shareContent(
            @Body body: RequestBody,
        ): BaseResponse<Any>


        /****************** 直播 ******************/

        /**
         * 直播权限校验
         */
        @POST("/api-cloud-merchant-service/open/v1/live/access-check")
        suspend fun checkLiveAccess(
            @Body body: RequestBody,
        ): BaseResponse<Boolean>

        /**
         * 获取直播详情
         */
        @GET("/api-cloud-merchant-service/open/v1/live/detail/{contentId}")
        suspend fun getLiveDetail(
            @Path("contentId") contentId: Long,
        ): BaseResponse<LiveDetailBean>

        /**
         * 直播消息列表
         */
        @GET("/api-cloud-merchant-service/open/v1/live-message/page")
        suspend fun getLiveMessagePage(
            @Query("contentId") contentId: Long,
            @Query("page") page: Int = 1,
            @Query("size") size: Int = 20
        ): BaseResponse<List<LiveCommentBean>>

        /**
         * 直播邀请排名列表
         */
        @GET("/api-cloud-merchant-service/open/v1/live/rank")
        suspend fun getLiveRank(
            @Query("contentId") contentId: Long
        ): BaseResponse<List<InvitationRankBean>>

        /**
         * Removes a user from the live room
         */
        @POST("/api-cloud-merchant-service/v1/live/kick")
        suspend fun kickUser(@Body body: RequestBody): BaseResponse<Boolean>

        /**
         * Mutes a user in the live room
         */
        @POST("/api-cloud-merchant-service/v1/live/mute")
        suspend fun muteUser(@Body body: RequestBody): BaseResponse<Boolean>



        /****************** 企业空间 ******************/

        /**
         * 编辑用户空间信息
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/editUserHomepageInfo")
        suspend fun editUserHomepageInfo(
            @Field("userId") userId: Int,
            @Field("userType") userType: Int,
            @Field("nickName") nickName: String?,
            @Field("avatar") avatar: String?,
            @Field("userRank") userRank: String?,
            @Field("userSynopsis") userSynopsis: String?,
        ): BaseResponse<Any>

        /**
         * 获取最近来访用户和被关注用户列表
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/getVisitorList")
        suspend fun getVisitorList(
            @Field("listType") listType: Int,/* 1:最近来访用户列表、2:被关注用户列表 ,3:关注用户列表*/
            @Field("userType") userType: Int? = null,
            @Field("userId") userId: Int,
            @Field("indexPage") indexPage: Int = 1,
            @Field("pageSize") pageSize: Int = 20
        ): BaseResponse<PagingBaseBean<UgcUserDetailBean>>

        /**
         * 获取最新直播列表
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/live/topic-page")
        suspend fun getLiveTopicPage(
            @Field("indexPage") indexPage: Int,/* 页码 */
            @Field("pageSize") pageSize: Int = 20,
            @Field("isHistory") isHistory: Int
        ): BaseResponse<PagingBaseBean<PostItemBean>>

        /**
         * 获取专题分类列表
         */
        @GET("/api-cloud-merchant-service/v1/topicCategory/selectlist")
        suspend fun getTopicCategoryList(): BaseResponse<List<CategoryBean>>

        /**
         * 用户投稿
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/modifyTopic")
        suspend fun modifyTopic(
            @Field("data") data: String,/* 数据 */
        ): BaseResponse<PostResultBean>

        /**
         * 根据专题id删除专题信息
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/deleteTopic")
        suspend fun deleteTopic(
            @Field("id") id: String? = null,/* 专题id */
            @Field("userType") userType: Int = if (AccountManager.isExpired()) 2 else 3,/* 1：未登录用户，2：专卖系统通行证用户，3：云工场账号用户 */
        ): BaseResponse<Any>

        /**
         * 查询所有相同物料编码专题
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/searchItemTopicList")
        suspend fun searchItemTopicList(
            @Field("itemId") itemId: String?,/* 物料编码 */
            @Field("indexPage") indexPage: Int = 1,
            @Field("pageSize") pageSize: Int = 20,
            @Field("userType") userType: Int = if (AccountManager.isExpired()) 2 else 3,/* 1：未登录用户，2：专卖系统通行证用户，3：云工场账号用户 */
            @Field("source") source: Int = if (AccountManager.isExpired()) 2 else 3,
        ): BaseResponse<PagingBaseBean<PostItemBean>>


        /****************** 社区运营 ******************/
        /**
         * 对内容进行举报、关注等行为的更改
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/countActionAmount")
        fun countActionAmount(
            @Field("id") id: String? = null,/* 内容id */
            @Field("actionType") actionType: String? = null,/* 1-关注用户，2-取消关注用户，3-点赞主贴，4-取消点赞主贴，5-帖子举报 */
            @Field("actionUserId") actionUserId: String? = null,/* 点赞用户id/举报用户id */
            @Field("actionUserName") actionUserName: String? = null,/* 点赞用户名称/用户名称 */
            @Field("actionUserAvatar") actionUserAvatar: String? = null,/* 点赞用户头像 */
            @Field("actionUserType") actionUserType: Int = if (AccountManager.isExpired()) 2 else 3,/* 1：未登录用户，2：专卖系统通行证用户，3：云工场账号用户 */
        ): Observable<BaseResponse<Any>>

        /**
         * 举报内容
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/saveReports")
        fun saveReport(
            @Field("categoryId") categoryId: Long,/* 评论/帖子id */
            @Field("category") category: Int,/* 1：评论，2：帖子 */
            @Field("reason") reason: String,/* 原因 */
        ): Observable<BaseResponse<Any>>

        /**
         * 浏览信息的查询
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/countViewAmount")
        fun countViewAmount(
            @Field("id") id: String? = null,/* 内容id */
            @Field("viewType") viewType: Int = 3,/* 1：点击浏览，3：分享浏览 */
            @Field("videoUrl") videoUrl: String? = null,/* 视频链接 */
        ): Observable<BaseResponse<Any>>


        /****************** 评论相关 ******************/
        /**
         * 删除评论
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugcComment/deleteComment")
        fun deleteComment(
            @Field("postId") postId: Long,/* 主贴id */
            @Field("commentId") commentId: Long,/* 评论id */
        ): Observable<BaseResponse<Any>>

        /**
         * 评论互动
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugcComment/replyComment")
        fun replyComment(
            @Field("postId") postId: Long,/* 主贴id */
            @Field("commentId") commentId: Long?,/* 一级评论id,如果本次评论为一级评论id为null */
            @Field("replyUserId") replyUserId: Int?,/* 回复用户id */
            @Field("replyCommentId") replyCommentId: Long?,/* 回复评论id，如果本次评论为一级评论id为null */
            @Field("commentContent") commentContent: String,/* 评论内容 */
            @Field("commentType") commentType: Int,/* 评论类型 */
            @Field("userType") userType: Int = if (AccountManager.isExpired()) 2 else 3,/* 1：未登录用户，2：专卖系统通行证用户，3：云工场账号用户 */
        ): Observable<BaseResponse<Any>>

        /**
         * 点赞评论
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugcComment/thumbComment")
        suspend fun thumbComment(
            @Field("postId") postId: Long,/* 主贴id */
            @Field("commentId") commentId: Long,/* 评论id */
            @Field("actionType") actionType: Int,/* 1-取消点赞评论,2-点赞评论 */
        ): BaseResponse<Any>

        /**
         * 分页查询二级评论
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugcComment/topicCommentReplyList")
        suspend fun getTopicCommentReplyList(
            @Field("topicId") topicId: Long,/* 主贴id */
            @Field("commentId") commentId: Long,/* 一级评论id */
            @Field("indexPage") indexPage: Int,/* 页码 */
            @Field("pageSize") pageSize: Int,/* 条数 */
        ): BaseResponse<CommentListBean>


        /****************** 专题收藏接口 ******************/
        /**
         * 获取我的收藏列表
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/get")
        suspend fun getCollection(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("type") type: String = "topic",
            @Field("pageSize") pageSize: Int,
            @Field("pageNumber") pageNumber: Int,
        ): BaseResponse<CheckBeanWarp>

        /**
         * 进行收藏确认操作
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/collect/do")
        suspend fun doCollect(
            @Field("type") type: String = "topic",
            @Field("id") id: String,
            @Field("cancel") cancel: Int,
        ): BaseResponse<Any>

        /**
         * 记录登录用户的分享、点赞行为
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/ugc/countActionAmount")
        suspend fun countActionAmountByUser(
            @Field("id") id: String? = null,/* id */
            @Field("actionType") actionType: String? = "1",/* 2、记录点赞信息，1-记录分享信息 */
            @Field("actionUserId") actionUserId: String? = AccountManager.getAccountNo(),/* 点赞用户id */
            @Field("actionUserName") actionUserName: String? = AccountManager.getNickName(),/* 点赞用户名 */
            @Field("actionUserType") actionUserType: Int = if (AccountManager.isExpired()) 2 else 3,/* 1：未登录用户，2：专卖系统通行证用户，3：云工场账号用户 */
        ): BaseResponse<Any>

        /**
         * 移除收藏
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/delete")
        suspend fun deleteCollection(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),/* rk */
            @Field("type") type: String = "topic",/* 类型 */
            @Field("id") id: String,/* id */
        ): BaseResponse<Boolean>


        /****************** APP推荐官接口 ******************/
        /**
         * 关注用户
         */
        @POST("/api-cloud-merchant-service/v1/contentUser/focus")
        suspend fun focusUser(
            @Body body: RequestBody,
        ): BaseResponse<Boolean>

        /**
         * 新增提问
         */
        @POST("/api-cloud-merchant-service/v1/question/add")
        suspend fun addQuestion(
            @Body body: RequestBody,
        ): BaseResponse<Boolean>

        /**
         * 新增回答
         */
        @POST("/api-cloud-merchant-service/v1/answer/add")
        suspend fun addAnswer(
            @Body body: RequestBody,
        ): BaseResponse<Any>

        /**
         * 取消关注用户
         */
        @POST("/api-cloud-merchant-service/v1/contentUser/unfocus")
        suspend fun unfocusUser(
            @Body body: RequestBody,
        ): BaseResponse<Boolean>


    }
}
