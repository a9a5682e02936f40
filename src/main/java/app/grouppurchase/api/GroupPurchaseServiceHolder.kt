/*
 * Holds one lazily created Retrofit proxy for the group-purchase endpoints. It is built through
 * ServiceCreator on the first read of service and reused afterwards. Every endpoint is a
 * form-encoded POST that returns an RxJava Observable of BaseResponse. Most endpoints take an
 * accessToken that defaults to the current authorization header from AccountManager. Callers read
 * service and then call the interface methods; cachedService only changes inside that getter.
 */
package app.grouppurchase.api

import app.account.AccountManager
import com.dalsabex.address.bean.AddressBean
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.grouppurchase.bean.GroupPurchaseBean
import com.hikvision.grouppurchase.bean.GroupPurchaseDetailBean
import com.hikvision.grouppurchase.bean.GroupPurchaseOrderDetailVo
import com.hikvision.grouppurchase.bean.GroupPurchaseVoucherBean
import com.hikvision.grouppurchase.bean.PurchaseResultBean
import app.net.ServiceCreator
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object GroupPurchaseServiceHolder {

    /**
     * 得到API服务
     */
    val service: GroupPurchaseService
        get() {
            // Double-checked locking: the outer check skips the lock once the service exists, and
            // the inner check stops two threads from both creating it.
            if (cachedService == null) {
                // Locking on the holder's Class object serialises creation across threads.
                synchronized(GroupPurchaseServiceHolder::class.java) {
                    if (cachedService == null) {
                        cachedService = ServiceCreator.create(
                            GroupPurchaseService::class.java
                        )
                    }
                }
            }
            // If ServiceCreator.create throws, the exception propagates before this line and the
            // field stays null, so the next read tries again; otherwise the field has been set and
            // is never reset.
            return cachedService!!
        }

    /**
     * Volatile makes the assignment done by one thread visible to the unlocked outer check in
     * other threads.
     */
    @Volatile
    var cachedService: GroupPurchaseService? = null
        /**
         * Only the getter above assigns it; other code can read it, but it is null until service
         * has been read once.
         */
        private set


    interface GroupPurchaseService {

        /**
         * 获取用户头像
         */
        @POST("hikappservice/usercenter/getHeadPicList")
        @FormUrlEncoded
        fun getHeadPicList(@Field("ids") ids: String): Observable<BaseResponse<List<String>>>

        /**
         * 获取默认地址
         */
        @POST("hikappservice/groupbuy/getDefaultAddress")
        @FormUrlEncoded
        fun getDefaultAddress(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("addressType") addressType: Int
        ): Observable<BaseResponse<AddressBean>>

        /**
         * 购买
         */
        @POST("hikappservice/groupbuy/createActivity")
        @FormUrlEncoded
        fun createActivity(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("activityId") activityId: Int,
            @Field("addressId") addressId: Int
        ): Observable<BaseResponse<PurchaseResultBean>>

        /**
         * 获取拼团详情
         */
        @POST("hikappservice/groupbuy/getActivityDetail")
        @FormUrlEncoded
        fun loadGroupPurchaseDetail(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("id") activityId: Long
        ): Observable<BaseResponse<GroupPurchaseDetailBean>>

        /**
         * 预约拼团
         */
        @POST("hikappservice/groupbuy/subscribeActivity")
        @FormUrlEncoded
        fun groupPurchaseRemindOrCancel(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("id") activityId: Long,
            @Field("isFollow") isFollow: Int,
            @Field("followPhone") followPhone: String?
        ): Observable<BaseResponse<String>>

        /**
         * 获取提货券列表
         */
        @POST("hikappservice/groupbuy/getOrderList")
        @FormUrlEncoded
        fun fetchGroupPurchaseVoucherList(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("status") status: Int? = null,
            @Field("pageSize") pageSize: Int = 20,
            @Field("pageNum") pageNum: Int = 1
        ): Observable<BaseResponse<PagingBaseBean<GroupPurchaseVoucherBean>>>

        /**
         * 获取拼团订单详情
         */
        @POST("hikappservice/groupbuy/getOrderDetail")
        @FormUrlEncoded
        fun getOrderDetail(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("id") id: Int
        ): Observable<BaseResponse<GroupPurchaseOrderDetailVo>>

        /**
         * 获取拼团列表
         */
        @POST("hikappservice/groupbuy/getActivityList")
        @FormUrlEncoded
        fun getActivityList(
            @Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader(),
            @Field("status") status: Int
        ): Observable<BaseResponse<List<GroupPurchaseBean>>>

    }

}
