package websocket.client

import d.c.a.a_2
import io.reactivex.functions.Action

/**
 * Logs a completed send with its topic and message.
 */
class SendSuccessAction(private val topic: String, private val message: String) : Action {
    override fun run() {
        a_2.a("WebsocketClient").b("发送成功--" + topic + "--" + message)
    }
}
