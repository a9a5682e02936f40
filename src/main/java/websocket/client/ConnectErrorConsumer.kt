package websocket.client

import app.messaging.topic.Topic
import d.c.a.a_2
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Error path of the reconnect stream; restores saved topics if the reconnect never opened, then
 * retries.
 */
class ConnectErrorConsumer(
    val client: BaseStompClient,
    val reconnectFlag: Ref.BooleanRef,
    val subscribers: HashMap<String, Topic<String>>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        a_2.a("WebsocketClient").b("connect event：throwable")
        e.printStackTrace()
        a_2.a("WebsocketClient").b(e)
        //重新恢复原来的主题列表
        if (!reconnectFlag.element) {
            client.restoreTopics(subscribers)
        }
        client.retryOnError()
    }
}
