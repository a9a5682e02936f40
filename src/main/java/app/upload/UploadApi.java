/*
 * Retrofit endpoints for the file service: a form-encoded delete keyed by the amzUrl field, and
 * two multipart uploads that each post one file part and return a string result.
 */
package app.upload;

import com.dalsabex.base.net.retrofit.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @FormUrlEncoded
    @POST("appUpload/ugc-upload/deleteFile")
    Observable<BaseResponse<Object>> deleteFile(@Field("amzUrl") String amzUrl);

    @Multipart
    @POST("/api-file/aws/file")
    Observable<BaseResponse<String>> uploadFile(
            @Part MultipartBody.Part file
    );
    /**
     * This has the same path and signature as uploadFile; UploadManager.uploadAlt pairs it with
     * AltUploadCallback.
     */
    @Multipart
    @POST("/api-file/aws/file")
    Observable<BaseResponse<String>> uploadFileAlt(
            @Part MultipartBody.Part file
    );
}
