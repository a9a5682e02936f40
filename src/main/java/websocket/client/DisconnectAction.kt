/*
 * Disconnects the STOMP client once the lifecycle stream from configure completes, fails or is
 * disposed.
 */
package websocket.client

import io.reactivex.functions.Action

class DisconnectAction(val client: BaseStompClient): Action {
    override fun run() {
        client.stompClient.disconnect()
    }
}
