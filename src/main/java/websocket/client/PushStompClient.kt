/*
 * Client named push whose destination puts the first param between /user/ and /message.
 */
package websocket.client

import ua.naiksoftware.stomp.client.StompClient

class PushStompClient(stompClient: StompClient) :
    BaseStompClient(stompClient) {
    override fun getName(): String {
        return "push"
    }

    override fun buildUrl(vararg params: String): String {
        return String.format("/user/%s/message", *params)
    }
}
