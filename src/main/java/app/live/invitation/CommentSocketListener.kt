package app.live.invitation

import com.hikvision.ugc.bean.LiveCommentBean
import com.orhanobut.logger.Logger
import d.m.c.k.GsonUtil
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
            WebSocketResult.Status.ERROR -> Logger.t("WebsocketClient").d(webSocketResult.error)
            WebSocketResult.Status.CLOSED -> Logger.t("WebsocketClient").w("websocket closed--${webSocketResult.reason};")

            // On each open the comment is serialized to JSON and sent to the view model's topic,
            // so a reconnect resends it.
            WebSocketResult.Status.OPENED -> client.send(viewModel.topicPath, GsonUtil.beanToJson(commentBean))
        }

    }
}
