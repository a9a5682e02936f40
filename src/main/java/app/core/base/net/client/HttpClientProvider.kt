/*
 * Builds one OkHttpClient on the first getClient call and returns that instance ever after.
 */
package app.core.base.net.client

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The shared OkHttp client for long-lived connections (websockets).
 */
object HttpClientProvider {

    private val okHttpClient: OkHttpClient by lazy {
        // A read timeout of 0 turns it off; pings every 30 seconds find dead connections.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = okHttpClient
}
