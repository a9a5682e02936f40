/*
 * Holds two Retrofit service proxies for address requests. Each proxy is built by ServiceCreator
 * on first access and reused after that. The merchant interface adds, edits, deletes and sets the
 * default delivery address, and looks up regions through two separate groups of endpoints. The
 * dealer interface lists a user's addresses. Every call returns an RxJava Observable wrapping a
 * BaseResponse, so no request is sent until a caller subscribes, and each caller chooses the
 * threads it runs on.
 */
package app.state

import app.account.AccountManager
import com.dalsabex.address.bean.AddressBean
import com.dalsabex.address.bean.AddressPickerBean
import com.dalsabex.address.bean.CommonAddressBean
import com.dalsabex.address.bean.SelectRegionBean
import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.ServiceCreator
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 所有地址相关业务的 Retrofit API 单例入口。
 */
object AddressApiManager {

    /**
     * The lazy delegate creates the proxy on first read in Kotlin's default synchronized mode, so
     * threads that read it at the same time still share one instance.
     */
    val merchantApi: MerchantAddressApi by lazy {
        ServiceCreator.create(MerchantAddressApi::class.java)
    }

    /**
     * Built the same way, once, when it is first read.
     */
    val b2bApi: B2BAddressApi by lazy {
        ServiceCreator.create(B2BAddressApi::class.java)
    }

    /** C 商家收货地址增删改查及省市区查询。 */
    interface MerchantAddressApi {

        /** 新增收货地址。 */
        @POST("api-cloud-merchant-service/v1/address/add")
        fun addAddress(@Body body: RequestBody): Observable<BaseResponse<Any>>

        /** 编辑收货地址。 */
        @POST("api-cloud-merchant-service/v1/address/update")
        fun updateAddress(@Body body: RequestBody): Observable<BaseResponse<Any>>

        /** 删除收货地址。 */
        @GET("api-cloud-merchant-service/v1/address/delete")
        fun deleteAddress(@Query("id") id: Int): Observable<BaseResponse<Any>>

        /** 设为默认收货地址。 */
        @POST("api-cloud-merchant-service/v1/address/set-default")
        fun setDefaultAddress(@Query("id") id: Int): Observable<BaseResponse<Any>>

        /** C 商家地址列表。 */
        @GET("api-cloud-merchant-service/v1/address/list")
        fun fetchAddressList(): Observable<BaseResponse<List<CommonAddressBean>>>

        /** 按父级编码查询省市区。 */
        @GET("api-system/v1/region/list")
        fun fetchRegions(@Query("parentCode") parentCode: String? = null): Observable<BaseResponse<List<AddressPickerBean>>>

        /** 省份列表。 */
        @POST("hikappservice/app_merchants/region/getProvince")
        fun fetchProvinces(): Observable<BaseResponse<ArrayList<SelectRegionBean>>>

        /** 城市列表。 */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/region/getCity")
        fun fetchCities(@Field("provinceCode") provinceCode: String): Observable<BaseResponse<ArrayList<SelectRegionBean>>>

        /** 区/县列表。 */
        @FormUrlEncoded
        @POST("hikappservice/app_merchants/region/getArea")
        fun fetchAreas(@Field("cityCode") cityCode: String): Observable<BaseResponse<ArrayList<SelectRegionBean>>>
    }

    /** B 端经销商收货地址。 */
    interface B2BAddressApi {

        @FormUrlEncoded
        @POST("hikappservice/address/getUserAddress")
        fun fetchUserAddresses(@Field("accessToken") accessToken: String = AccountManager.getAuthorizationHeader()): Observable<BaseResponse<List<AddressBean>>>
    }
}
