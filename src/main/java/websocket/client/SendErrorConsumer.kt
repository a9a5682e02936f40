package websocket.client

import d.c.a.a_2
import io.reactivex.functions.Consumer

/**
 * Logs a failed send with its topic, message and the error; nothing is retried.
 */
class SendErrorConsumer(private val topic: String, private val message: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        a_2.a("WebsocketClient").b("发送失败--" + topic + "--" + message)
        a_2.a("WebsocketClient").b(e)
    }
}
