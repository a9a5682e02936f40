/*
 * Logs the topic, the message and the error when a send fails; nothing retries or queues the
 * message.
 */
package websocket.client

import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class SendErrorConsumer(private val topic: String, private val message: String) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger.t("WebsocketClient").d("发送失败--" + topic + "--" + message)
        Logger.t("WebsocketClient").d(e)
    }
}
