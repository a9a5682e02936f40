/*
 * Declares Retrofit endpoints that read an integer feedback state and post new feedback. They are
 * reached through one service that ServiceCreator builds on first access and that is reused after
 * that.
 */
package app.api

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object FeedbackApi {
    @JvmStatic
    val service: FeedbackService
        get() {
            // The value is checked again inside the lock so threads racing past the first test
            // build only one instance, and @Volatile below makes that write visible to them.
            if (_service == null) {
                synchronized(FeedbackApi::class.java) {
                    if (_service == null) {
                        _service = ServiceCreator.create(FeedbackService::class.java)
                    }
                }
            }
            return _service!!
        }
    @Volatile
    private var _service: FeedbackService? = null

    interface FeedbackService {
        @GET("/api-cloud-merchant-service/v1/feedback/state")
        fun getState(): Observable<BaseResponse<Int>>

        @POST("/api-cloud-merchant-service/v1/feedback/create")
        fun createFeedback(@Body body: RequestBody): Observable<BaseResponse<Boolean>>
    }
}
