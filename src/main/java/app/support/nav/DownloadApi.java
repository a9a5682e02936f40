/*
 * Retrofit endpoint that fetches whatever URL is passed as a raw response body, emitted through an
 * Observable.
 */
package app.support.nav;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    // 大文件需要加入这个判断，防止下载过程中写入到内存中
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String path);
}
