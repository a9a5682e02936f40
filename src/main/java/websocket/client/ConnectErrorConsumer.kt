/*
 * Handles a failure of the reconnect lifecycle stream from close: while no OPENED has been seen,
 * the saved topics go back into topicHub, and then retryOnError decides whether to try again.
 */
package websocket.client

import app.messaging.topic.Topic
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ConnectErrorConsumer(
    val client: BaseStompClient,
    val reconnectFlag: Ref.BooleanRef,
    val subscribers: HashMap<String, Topic<String>>
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.t("WebsocketClient").d("connect event：throwable")
        e.printStackTrace()
        Logger.t("WebsocketClient").d(e)
        //重新恢复原来的主题列表
        if (!reconnectFlag.element) {
            client.restoreTopics(subscribers)
        }
        client.retryOnError()
    }
}
