/*
 * Builds Retrofit services with Gson conversion and RxJava2 call adapters on one lazily built
 * OkHttp client with 30-second timeouts and logging.
 */
package app.net

import app.http.support.LoggingInterceptor
import app.network.gson.GsonConverterFactory
import app.server.config.ServerManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit services on the current server's base URL with one shared client.
 */
object ServiceCreator {

    private const val TIMEOUT_SECONDS = 30L

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(ServerManager.baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
