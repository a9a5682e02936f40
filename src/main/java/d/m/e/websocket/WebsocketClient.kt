/*
 * Keeps a pool of STOMP connections keyed by name. `connect` reuses a pooled entry unless its
 * status is 0. In that case it builds a new client over OkHttp, wraps it for the name, configures
 * it with the caller's job and stores it. After `start` registers this object on the event bus, a
 * network-enabled event closes every pooled connection but leaves each one in the pool.
 */
package d.m.e.websocket

import android.text.TextUtils
import app.core.base.net.client.HttpClientProvider
import app.server.config.ApiUrls
import app.event.EventBus
import websocket.client.BaseStompClient
import websocket.client.LiveRoomStompClient
import websocket.client.PushStompClient
import app.network.ValueHolder
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import ua.naiksoftware.stomp.LifecycleEvent
import ua.naiksoftware.stomp.Stomp

class WebsocketClient : ConnectionManager {

    private var started = false

    private val connectPool: HashMap<String, Connection> by lazy {
        hashMapOf()
    }


    override fun isStarted(): Boolean {
        return started
    }

    /**
     * Returns the named connection's status, or 0 when no connection exists under that name.
     */
    override fun getRefCount(connectName: String): Int {
        return getConnection(connectName)?.getStatus() ?: 0
    }

    /**
     * Closed connections stay pooled, and a later `connect` replaces one only when its status
     * reads 0.
     */
    @Subscribe
    fun onNetworkChanged(event: ValueHolder) {
        Logger.t("WebsocketClient").d("onNetworkChanged1-->${event.value}")
        if (TextUtils.equals("com.dalsabex.action.network.enabled", event.value)) {
            Logger.t("WebsocketClient").d("onNetworkChanged2-->${event.value}")
            connectPool.values.forEach {
                Logger.t("WebsocketClient").d("onNetworkChanged3-->${it.getName()}")
                it.close()
            }
        }
    }

    override fun start() {
        started = true
        EventBus.getInstance().registerSafe(this)
    }

    override fun getConnection(connectName: String): Connection? {
        return connectPool[connectName]
    }

    /**
     * For example, a pooled "push" entry with status 2 is returned as is, while one with status 0
     * is rebuilt and overwrites the pool entry. A name with no wrapper returns null and adds
     * nothing to the pool.
     */
    override fun connect(connectName: String, job: (Connection, LifecycleEvent) -> Unit): Connection? {
        var connection: Connection? = getConnection(connectName)
        if (connection == null || connection.getStatus() == 0) {
            connection = createConnection(connectName, job)
            if (connection != null) {
                connection.configure(job)
                connectPool[connectName] = connection
            }
        }
        return connection
    }

    private fun createConnection(connectName: String, job: (Connection, LifecycleEvent) -> Unit): Connection? {
        val websocketUrl = ApiUrls.getWebSocketUrl(connectName)
        // The URL comes from `ApiUrls` for this connection name, and the shared OkHttp client
        // carries the socket.
        val stompClient = Stomp.over(okhttp3.WebSocket::class.java, websocketUrl, null, HttpClientProvider.getClient())
        stompClient.setHeartbeat(10000)
        // Only "liveroom" and "push" get a wrapper; any other name yields null, although a Stomp
        // client was already created above.
        val connection: BaseStompClient? = when (connectName) {
            "liveroom" -> {
                LiveRoomStompClient(stompClient)
            }
            "push" -> {
                PushStompClient(stompClient)
            }
            else -> {
                null
            }
        }
        return connection
    }
}
