/*
 * Runs when the reconnect lifecycle stream from close ends or is disposed, disconnecting the
 * client and logging it.
 */
package websocket.client

import com.orhanobut.logger.Logger
import io.reactivex.functions.Action

class ReconnectSuccessAction(val client: BaseStompClient): Action {
    override fun run() {
        client.stompClient.disconnect()
        Logger.t("WebsocketClient").d("reconnect：断开成功："+client.getName())
    }
}
