/*
 * Supplies one lazily created, shared Retrofit service for the solution, scene, comment and
 * package endpoints. getService builds the VelvaVoService proxy through ServiceCreator on first
 * use and hands the same instance to later callers. Each endpoint returns an RxJava Observable of
 * BaseResponse, so the request runs only when a caller subscribes. Every form-encoded endpoint
 * carries the user's token in an rk or accessToken field that defaults to AccountManager's
 * authorization header, while the query and JSON-body endpoints pass no token among their
 * parameters.
 */
package velvavo.nav

import app.account.AccountManager
import app.net.ServiceCreator
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProjectDetailComment
import com.hikvision.security.support.bean.PackageInfoBean
import com.hikvision.security.support.bean.SceneDetailRecommendScene
import com.hikvision.security.support.bean.SceneLibraryDetail
import com.hikvision.security.support.bean.SceneScoreData
import com.hikvision.security.support.bean.SelectionPackageBean
import com.hikvision.security.support.mall.buy.sku.bean.GoodsAllSpecsBean
import com.hikvision.security.support.velvavo.bean.SeachNodeBean
import com.hikvision.security.support.velvavo.bean.SeachSortBean
import com.hikvision.security.support.velvavo.bean.SolutionBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object VelvaVoApi {

    @JvmField
    @Volatile
    var service: VelvaVoService? = null

    fun getService(): VelvaVoService {
        // Fast path: once the service exists, calls return without taking the lock.
        if (service == null) {
            synchronized(VelvaVoApi::class.java) {
                // Checked again under the lock because another thread may have created the service
                // while this one waited at synchronized, which would otherwise produce a second
                // proxy.
                if (service == null) {
                    // The volatile write here is what later callers see on the fast path.
                    service = ServiceCreator.create(VelvaVoService::class.java)
                }
            }
        }
        // The !! is needed because service is a mutable property that Kotlin cannot smart-cast; by
        // this point it has been assigned.
        return service!!
    }

    /**
     * Retrofit turns each annotated method into an HTTP call against the base URL. The defaults on
     * rk and accessToken are Kotlin default arguments, so they are evaluated on every call that
     * omits them and read AccountManager's header at that moment, not once at creation. Paths
     * without a leading slash resolve relative to the base URL, while saveComment's leading slash
     * makes Retrofit resolve it from the host root.
     */
    interface VelvaVoService {
        /**
         * 解决方案搜索
         */
        @GET("api-cloud-merchant-service/open/v1/solution/search")
        fun searchSolutions(@Query("page") page: Int, @Query("size") size: Int, @Query("keyword") keyword: String?,
                            @Query("oneIndustryId") oneIndustryId: Int?, @Query("twoIndustryId") twoIndustryId: Int?,
                            @Query("sort") sort: String?): Observable<BaseResponse<List<SolutionBean>>>

        /**
         * 解决方案详情
         */
        @GET("api-cloud-merchant-service/open/v1/app/solution/")
        fun getSolutionDetail(@Query("contentId") contentId: Int): Observable<BaseResponse<Any>>

        /**
         * Takes no arguments and, like the other api-cloud-merchant-service calls, sends no token
         * field; the response body is a list of SeachSortBean.
         */
        @GET("api-cloud-merchant-service/open/v1/solution/sort/list")
        fun fetchSolutionSortList(): Observable<BaseResponse<List<SeachSortBean>>>

        /**
         * 解决方案收藏/取消收藏
         * @param rk String
         * @param type String
         * @param contentId Int
         * @param cancel Int
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/collection/collect/do")
        fun doCollect(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                      @Field("id") contentId: Int, @Field("cancel") cancel: Int): Observable<BaseResponse<Any>>

        /**
         * 点赞
         * @param rk String
         * @param type String
         * @param contentId Int
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/thumbUp/do")
        fun doThumbUp(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                      @Field("id") id: Int): Observable<BaseResponse<Any>>

        /**
         * 发布评论
         * @param rk String
         * @param type String
         * @param contentId Int
         * @param content String
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/comment/do")
        fun doComment(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                      @Field("id") id: Int, @Field("content") content: String): Observable<BaseResponse<Any>>

        /**
         * 行业信息树
         */
        @GET("api-cloud-merchant-service/open/v1/industry/list/tree")
        fun fetchIndustryTree(): Observable<BaseResponse<List<SeachNodeBean>>>

        /**
         * 保存评论
         */
        @POST("/api-cloud-merchant-service/v1/comment/save")
        fun saveComment(@Body body: RequestBody): Observable<BaseResponse<Boolean>>

        /**
         * 获取评论列表
         */
        @POST("hikappservice/app_merchants/comment/get")
        fun getCommentList(@Body body: RequestBody): Observable<BaseResponse<List<ProjectDetailComment>>>

        /**
         * 点赞评论
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/comment/thumbUp/do")
        fun doCommentThumbUp(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                             @Field("id") id: Int): Observable<BaseResponse<Any>>

        /**
         * 评分
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/comment/score/do")
        fun doCommentScore(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                           @Field("id") id: Int, @Field("score") score: Int): Observable<BaseResponse<Any>>

        /**
         * 获取评分
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/comment/score/get")
        fun getCommentScore(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(), @Field("type") type: String,
                            @Field("id") id: Int): Observable<BaseResponse<SceneScoreData>>

        /**
         * 方案库详情
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/solutionCenter/sceneLibrary/detail/get")
        fun getSceneDetail(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                           @Field("id") id: Int): Observable<BaseResponse<SceneLibraryDetail>>

        /**
         * 案例库详情
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/scene-library/detail")
        fun getSceneDetailForB2B(@Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
                                 @Field("id") id: Int): Observable<BaseResponse<SceneLibraryDetail>>

        /**
         * B2B 获取商品是否可以购买
         */
        @FormUrlEncoded
        @POST("hikappservice/shop/can-buy")
        fun getProductCanBuy(@Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
                             @Field("itemId") itemId: Int): Observable<BaseResponse<String>>

        /**
         * 获取相关方案库
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/solutionCenter/sceneLibrary/relevant/get")
        fun getSceneRelevant(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                             @Field("id") id: Int): Observable<BaseResponse<List<SceneDetailRecommendScene>>>

        /**
         * 优选套餐
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/packageList")
        fun fetchSelectionPackageList(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                                      @Field("pageSize") pageSize: Int,
                                      @Field("pageNumber") pageNumber: Int): Observable<BaseResponse<PagingBaseBean<SelectionPackageBean>>>

        /**
         * Form-encoded lookup of one package by id that returns a PackageInfoBean; rk defaults to
         * the current authorization header, as in the calls above.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/info")
        fun queryPackageInfo(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                             @Field("id") id: Int): Observable<BaseResponse<PackageInfoBean>>

        /**
         * Sends the same id and rk fields as queryPackageInfo, but the getPackageCombines endpoint
         * answers with a GoodsAllSpecsBean instead.
         */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/package/getPackageCombines")
        fun fetchPackageAllSpecs(@Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
                                 @Field("id") id: Int): Observable<BaseResponse<GoodsAllSpecsBean>>
    }
}
