/*
 * Retrofit call that fetches any absolute URL as a streamed body instead of reading it fully into
 * memory.
 */
package app.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
  @Streaming
  @GET
  Observable<ResponseBody> fetchStream(@Url String url);


}
