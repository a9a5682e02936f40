/*
 * Lazily builds one shared Retrofit service for enterprise endpoints: detail lookup, registration,
 * license file upload and name check.
 */
package app.b2b.home

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

object EnterpriseRepository {
    
    @Volatile
    private var apiInstance: EnterpriseApi? = null
    
    interface EnterpriseApi {
        /**
         * The paths start with a slash, so Retrofit resolves them against the host root and drops
         * any path in the base URL.
         */
        @GET("/api-cloud-merchant-service/v1/enterprise/detail")
        fun getEnterpriseDetail(): Observable<BaseResponse<Any>>
        
        /**
         * The caller builds the whole request body, including its content type.
         */
        @POST("/api-cloud-merchant-service/v1/enterprise/add")
        fun addEnterprise(@Body requestBody: RequestBody): Observable<BaseResponse<Any>>
        
        /**
         * Multipart request in which the license travels as a single file part.
         */
        @Multipart
        @POST("/api-file/v1/oss/ossSecretCompressUploads/1800000")
        fun uploadLicense(@Part file: MultipartBody.Part): Observable<BaseResponse<Any>>
        
        @GET("/api-cloud-merchant-service/v1/enterprise/check-enterprise-name")
        fun checkEnterpriseName(@Query("enterpriseName") name: String): Observable<BaseResponse<Boolean>>
    }
    
    fun getApi(): EnterpriseApi {
        // Double-checked locking on the object's class, together with the volatile field, creates
        // the service at most once.
        if (apiInstance == null) {
            synchronized(EnterpriseRepository::class.java) {
                if (apiInstance == null) {
                    apiInstance = ServiceCreator.create(EnterpriseApi::class.java)
                }
            }
        }
        return apiInstance!!
    }
}
