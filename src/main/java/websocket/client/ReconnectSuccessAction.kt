package websocket.client

import d.c.a.a_2
import io.reactivex.functions.Action

/**
 * Runs when the reconnect lifecycle stream ends; logs the client name after calling a().
 */
class ReconnectSuccessAction(val client: BaseStompClient): Action {
    override fun run() {
        client.stompClient.a()
        a_2.a("WebsocketClient").b("reconnect：断开成功："+client.getName())
    }
}
