/*
 * Declares the deposit module's Retrofit endpoints as form-encoded POSTs that return RxJava
 * Observables of BaseResponse, and hands out one shared implementation of them. Callers obtain the
 * service through getService(), which creates it through ServiceCreator on first use and returns
 * the same instance afterwards. Each method sends its arguments as form fields. The accessToken
 * field is filled from AccountManager at call time unless the caller passes one.
 */
package app.deposit

import app.net.ServiceCreator
import app.account.AccountManager
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositAuditProgress
import com.hikvision.security.support.bean.DepositBank
import com.hikvision.security.support.bean.DepositBean
import com.hikvision.security.support.bean.DepositDetail
import com.hikvision.security.support.bean.DepositIndex
import com.hikvision.security.support.bean.DepositPay
import com.hikvision.security.support.bean.DepositRecordData
import com.hikvision.security.support.bean.DepositStatus
import com.hikvision.security.support.bean.DepositVip
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object DepositApi {

    /**
     * The token defaults are Kotlin default arguments, so Kotlin callers read AccountManager again
     * on every call. Java callers get no overloads and must pass the token explicitly.
     */
    interface DepositService {

        @FormUrlEncoded
        @POST("hikappservice/bail/home")
        fun getBailHome(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<DepositIndex>>

        @FormUrlEncoded
        @POST("hikappservice/bail/list")
        fun getBailList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("p") page: Int
        ): Observable<BaseResponse<DepositRecordData>>

        @FormUrlEncoded
        @POST("hikappservice/bail/refundBankInfo")
        fun queryRefundApplicationInfo(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("refundId") refundId: String
        ): Observable<BaseResponse<DepositBean>>

        /**
         * The response payload here is a bare String rather than a bean, and transactionType goes
         * out as a plain Int form value.
         */
        @FormUrlEncoded
        @POST("hikappservice/bail/pay")
        fun getPayData(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") orderId: String,
            @Field("transactionType") type: Int
        ): Observable<BaseResponse<String>>

        @FormUrlEncoded
        @POST("hikappservice/bail/refund")
        fun submitRefundApplication(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") orderId: String,
            @Field("openBank") accountBank: String,
            @Field("bankCode") accountNum: String,
            @Field("cartNum") idCardNum: String,
            @Field("userName") name: String,
            @Field("remark") reason: String = ""
        ): Observable<BaseResponse<DepositBean>>

        /**
         * Sends the same form fields as submitRefundApplication, with refundId added.
         */
        @FormUrlEncoded
        @POST("hikappservice/bail/reSubmitRefund")
        fun afreshSubmitRefundApplication(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("refundId") refundId: String,
            @Field("orderId") orderId: String,
            @Field("openBank") accountBank: String,
            @Field("bankCode") accountNum: String,
            @Field("cartNum") idCardNum: String,
            @Field("userName") name: String,
            @Field("remark") reason: String = ""
        ): Observable<BaseResponse<DepositBean>>

        @FormUrlEncoded
        @POST("hikappservice/bail/bailVipList")
        fun getVipList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<List<DepositVip>>>

        /**
         * When the caller omits vipId, the value 0 is sent as the field.
         */
        @FormUrlEncoded
        @POST("hikappservice/bail/add")
        fun addBail(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("vipId") vipId: Int = 0
        ): Observable<BaseResponse<DepositPay>>

        @FormUrlEncoded
        @POST("hikappservice/bail/detail")
        fun getDepositDetail(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("orderId") orderId: String
        ): Observable<BaseResponse<DepositDetail>>

        @FormUrlEncoded
        @POST("hikappservice/bail/status")
        fun queryDepositStatus(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader()
        ): Observable<BaseResponse<DepositStatus>>

        @FormUrlEncoded
        @POST("hikappservice/bail/getBankList")
        fun getBankList(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("openBank") bankName: String
        ): Observable<BaseResponse<List<DepositBank>>>

        @FormUrlEncoded
        @POST("hikappservice/bail/refundOperate")
        fun getAuditProgress(
            @Field("accessToken") token: String = AccountManager.getAuthorizationHeader(),
            @Field("refundId") refundId: String
        ): Observable<BaseResponse<DepositAuditProgress>>
    }

    /**
     * 获取[DepositService]服务
     */
    @JvmStatic
    fun getService(): DepositService {
        // Double-checked locking: the outer check skips the lock once the service exists. The
        // inner check stops two threads that both saw null from each creating a proxy, so only the
        // first assignment happens.
        if (cachedService == null) {
            synchronized(this.javaClass) {
                if (cachedService == null) {
                    cachedService = ServiceCreator.create(DepositService::class.java)
                }
            }
        }
        return cachedService!!
    }

    @Volatile
    private var cachedService: DepositService? = null
}
