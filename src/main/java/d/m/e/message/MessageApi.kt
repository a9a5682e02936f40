/*
 * Declares the Retrofit endpoints of the message service and exposes one implementation of them
 * through the `MessageApi` object. `ServiceCreator` builds that implementation the first time
 * `messageApi` is read, and the same instance is reused afterwards. The user-info and category
 * calls parse the server's reply into the typed `BaseResponse` wrapper. The record list comes back
 * as the raw body, so the caller decodes it.
 */
package d.m.e.message

import app.net.ServiceCreator
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.ResponseBody
import com.dalsabex.push.bean.json.MessageCategoryListResult

object MessageApi {

    /**
     * The lazy delegate defers `ServiceCreator.create` to the first access and then caches its
     * result.
     */
    val messageApi by lazy {
        ServiceCreator.create(MessageApiService::class.java)
    }


    /**
     * 存储用户信息
     */
    interface MessageApiService {
        @FormUrlEncoded
        @POST("hikappservice/message/user/saveUsersInfo")
        fun saveUsersInfo(@Field("isRegist") isRegist: Int,
                         @Field("userSid") userSid:String?,
                         @Field("equipmentNumber") equipmentNumber:String?,
                         @Field("role") role:String?,
                         @Field("phoneType") phoneType:String?,
                         @Field("versionName") versionName:String?
                          ): Observable<BaseResponse<Any>>

        /**
         * 消息分类及未读数
         */
        @GET("hikappservice/message/category/list")
        fun getCategoryList(): Observable<BaseResponse<MessageCategoryListResult>>

        /**
         * One page of a category's message records; read as raw JSON, each record parsed by its
         * category.
         */
        @GET("hikappservice/message/record/list")
        fun getRecordList(@Query("type") type: Int,
                          @Query("pageNum") pageNum: Int,
                          @Query("pageSize") pageSize: Int): Observable<ResponseBody>
    }

}
