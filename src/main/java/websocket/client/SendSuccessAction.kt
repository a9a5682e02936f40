/*
 * Logs the topic and message once a send completes; nothing else is notified.
 */
package websocket.client

import com.orhanobut.logger.Logger
import io.reactivex.functions.Action

class SendSuccessAction(private val topic: String, private val message: String) : Action {
    override fun run() {
        Logger.t("WebsocketClient").d("发送成功--" + topic + "--" + message)
    }
}
