/*
 * Lazily builds one shared Retrofit service for dealer endpoints: first-level distributors looked
 * up by address, and the enterprise type list.
 */
package app.b2b.dealer

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.CustomerSortBean
import com.hikvision.security.support.bean.DealerAddressBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

object DealerRepository {
    
    /**
     * Volatile, so the double-checked lock in getApi makes a fully built instance visible to other
     * threads.
     */
    @Volatile
    private var apiInstance: DealerApi? = null
    
    interface DealerApi {
        @GET("api-cloud-merchant-service/v1/enterprise/first-distributor/list")
        fun getFirstDistributorList(@Query("address") address: String): Observable<BaseResponse<List<DealerAddressBean>>>
        
        @GET("api-cloud-merchant-service/v1/enterprise/enterprise-type-list")
        fun getEnterpriseTypeList(): Observable<BaseResponse<List<CustomerSortBean>>>
    }
    
    fun getApi(): DealerApi {
        // The outer check skips locking once the service exists; the inner check stops two threads
        // that both saw null from each creating a service.
        if (apiInstance == null) {
            synchronized(DealerRepository::class.java) {
                if (apiInstance == null) {
                    apiInstance = ServiceCreator.create(DealerApi::class.java)
                }
            }
        }
        return apiInstance!!
    }
}
