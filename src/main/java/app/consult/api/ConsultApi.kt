/*
 * Holds one lazily built Retrofit service for the consult screens and declares its endpoints.
 * getService() creates the ConsultService through ServiceCreator on first use and returns that
 * same instance to every later caller. Each endpoint returns an RxJava Observable of BaseResponse,
 * and no request is sent until a caller subscribes. Most form-encoded calls take an rk field that
 * defaults to AccountManager.getAuthorizationHeader(), so callers usually pass only ids, paging
 * values and keywords by name.
 */
package app.consult.api

import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.ConsultCommentListBean
import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.bean.ConsultListBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import com.hikvision.security.support.consult.bean.ConsultTitle
import com.hikvision.security.support.consult.bean.InformationListBean
import com.hikvision.security.support.consult.bean.ThirdMinutesBean
import app.net.ServiceCreator
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object ConsultApi {
  /**
   * Volatile makes a service assigned inside the lock visible to threads that read it outside the
   * lock in getService().
   */
  @Volatile
  private var service: ConsultService? = null
  /**
   * Double-checked locking: the outer check skips the lock once the service exists, and the inner
   * check stops two threads that both saw null from each creating a service.
   */
  fun getService(): ConsultService {
    if (service == null) {
      synchronized(ConsultApi::class.java) {
        if (service == null) {
          service = ServiceCreator.create(ConsultService::class.java)
        }
      }
    }
    // Not null here, because one of the branches above has assigned service and nothing in this
    // object sets it back to null.
    return service!!
  }


  /**
   * Retrofit declarations for the consult screens. Each call returns an Observable stream that the caller
   * subscribes to.
   */
  interface ConsultService {

    /**
     * type defaults to 0, so calling getThirdMinutes() with no argument sends type=0.
     */
    @FormUrlEncoded
    @POST("appzuul/appInfo/studyVideo/unauth/appList")
    fun getThirdMinutes(@Field("type") type: Int = 0): Observable<BaseResponse<ThirdMinutesBean>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of below the
     * base URL's path, and a null keyword is left out of the query string.
     */
    @GET("/api-cloud-merchant-service/open/v1/information/search")
    fun searchInformation(
      @Query("informationType") type: Int,
      @Query("size") size: Int,
      @Query("page") page: Int,
      @Query("keyword") keyword: String?
    ): Observable<BaseResponse<List<InformationListBean>>>

    /**
     * The rk default is evaluated on each call, so it carries the authorization header as it is
     * when the request is built, not when the service was created.
     */
    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/menu/get")
    fun getConsultTitle(@Field("rk") rk: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<ConsultTitle>>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/image/detail/get")
    fun getConsultPosterDetail(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("id") id: Int?
    ): Observable<BaseResponse<ConsultDetailBean>>

    /**
     * category defaults to null, and Retrofit drops null form fields, so the request then omits
     * the category field.
     */
    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/article/get")
    fun getConsultArticleList(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("category") category: Int? = null,
      @Field("pageSize") pageSize: Int?,
      @Field("pageNumber") pageNumber: Int?,
      @Field("keyWord") keyWord: String?
    ): Observable<BaseResponse<ConsultListBean>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/learningVideo/get")
    fun getConsultLearningVideoList(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("pageSize") pageSize: Int?,
      @Field("pageNumber") pageNumber: Int?,
      @Field("keyWord") keyWord: String?
    ): Observable<BaseResponse<ConsultListBean>>

    /**
     * Unlike the other paging calls, type, id, pageSize and page are required and non-null, and
     * page is sent under the field name pageNumber.
     */
    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/comment/get")
    fun getComment(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("type") type: String,
      @Field("id") id: Int,
      @Field("pageSize") pageSize: Int,
      @Field("pageNumber") page: Int
    ): Observable<BaseResponse<ConsultCommentListBean>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/learningVideo/detail/get")
    fun getConsultLearningVideoDetail(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("id") id: Int?
    ): Observable<BaseResponse<ConsultDetailBean>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/image/get")
    fun getConsultPosterList(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("pageSize") pageSize: Int?,
      @Field("pageNumber") pageNumber: Int?,
      @Field("keyWord") keyWord: String?
    ): Observable<BaseResponse<ConsultListBean>>

    /**
     * Returns a bare list of items rather than a ConsultListBean page, and
     * ArticleRecommendCallback hands that list to the view unchanged.
     */
    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/article/relevant/get")
    fun getConsultArticleDetailRecommend(
            @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
            @Field("id") id: Int?
    ): Observable<BaseResponse<List<ConsultListItemBean>>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/sceneVideo/get")
    fun getConsultSceneVideoList(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("pageSize") pageSize: Int?,
      @Field("pageNumber") pageNumber: Int?,
      @Field("keyWord") keyWord: String?
    ): Observable<BaseResponse<ConsultListBean>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/article/detail/get")
    fun getConsultArticleDetail(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("id") id: Int?
    ): Observable<BaseResponse<ConsultDetailBean>>

    @FormUrlEncoded
    @POST("vendorappservice/app_merchants/information/sceneVideo/detail/get")
    fun getConsultSceneVideoDetail(
      @Field("rk") rk: String = AccountManager.getAuthorizationHeader(),
      @Field("id") id: Int?
    ): Observable<BaseResponse<ConsultDetailBean>>
  }
}
