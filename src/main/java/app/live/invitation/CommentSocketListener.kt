package app.live.invitation

import com.hikvision.ugc.bean.LiveCommentBean
import d.c.a.Logger
import app.util.GsonUtil
import d.m.e.websocket.Connection
import w.a.a.WebSocketResult

internal class CommentSocketListener(
        private val viewModel: LiveRoomViewModel,
        private val commentBean: LiveCommentBean) {

    /**
     * Any other status is ignored by this listener.
     */
    fun onSocketEvent(client: Connection, webSocketResult: WebSocketResult) {

        when (webSocketResult.status) {
            WebSocketResult.Status.ERROR -> Logger.tag("WebsocketClient").logObject(webSocketResult.error)
            WebSocketResult.Status.CLOSED -> Logger.tag("WebsocketClient").warn("websocket closed--${webSocketResult.reason};")

            // On each open the comment is serialized to JSON and sent to the view model's topic,
            // so a reconnect resends it.
            WebSocketResult.Status.OPENED -> client.send(viewModel.topicPath, GsonUtil.beanToJson(commentBean))
        }

    }
}
