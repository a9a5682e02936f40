/*
 * Wraps each payload received on one topic in Resource.Success and dispatches it to that topic's
 * entry in topicHub; if the entry is gone, the message is dropped.
 */
package websocket.client

import app.messaging.topic.Resource
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import ua.naiksoftware.stomp.client.StompMessage

//订阅后回调接收值（websocket）
class MessageConsumer(val client: BaseStompClient, val topic: String) : Consumer<StompMessage> {
    override fun accept(stompMessage: StompMessage) {
        Logger.t("WebsocketClient").w(stompMessage.toString())
        val data = stompMessage.payload
        val value = Resource.Success(data)
        client.topicHub[topic]?.dispatch(value)
    }
}
