/*
 * Declares the Retrofit requests for start-up configuration. Each returns an RxJava Observable of
 * a BaseResponse, so no request is sent until something subscribes.
 */
package com.hikvision.security.support.config;

import com.dalsabex.base.net.retrofit.BaseResponse;
import com.hikvision.security.support.json.StartupAd;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Start-up configuration: the start-up ads and the preferences the server pushes.
 */
public interface ConfigApiService {

    /**
     * All five arguments are sent as query parameters on each call, and the reply wraps a list of
     * StartupAd.
     */
    @GET("hikappservice/app_merchants/advertisement/startup")
    Observable<BaseResponse<List<StartupAd>>> getStartUpAds(@Query("adType") int adType,
                                                            @Query("terminal") int terminal,
                                                            @Query("status") int status,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * Takes no parameters and returns one ConfigureBean.
     */
    @GET("hikappservice/app_merchants/configure")
    Observable<BaseResponse<ConfigureBean>> getStartUpAConfigure();
}
