/*
 * Client named liveroom whose destinations are /topic/chat/ followed by the first param.
 */
package websocket.client

import com.orhanobut.logger.Logger
import ua.naiksoftware.stomp.client.StompClient

class LiveRoomStompClient(stompClient: StompClient) :
    BaseStompClient(stompClient) {
    override fun getName(): String {
        return "liveroom"
    }

    override fun buildUrl(vararg params: String): String {
        return if (params.isNotEmpty()) {
            // Params after the first are ignored by the format string.
            String.format("/topic/chat/%s", *params)
        } else {
            // With no params, only a log entry is written and an empty string is returned.
            Logger.t("WebsocketClient").d("订阅主题错误")
            ""
        }
    }
}
