/*
 * Reacts to STOMP connection lifecycle events for one live-room comment. Errors and closes are
 * only logged, while an opened connection at once sends the comment bean, as JSON, to the view
 * model's topic path.
 */
package app.live.invitation

import com.hikvision.ugc.bean.LiveCommentBean
import app.util.GsonUtil
import com.orhanobut.logger.Logger
import d.m.e.websocket.Connection
import ua.naiksoftware.stomp.LifecycleEvent

internal class CommentSocketListener(
        private val viewModel: LiveRoomViewModel,
        private val commentBean: LiveCommentBean) {

    fun onSocketEvent(client: Connection, webSocketResult: LifecycleEvent) {

        // Other event types match no branch and are ignored.
        when (webSocketResult.type) {
            LifecycleEvent.Type.ERROR -> Logger.t("WebsocketClient").d(webSocketResult.exception)
            LifecycleEvent.Type.CLOSED -> Logger.t("WebsocketClient").w("websocket closed--${webSocketResult.message};")

            LifecycleEvent.Type.OPENED -> client.send(viewModel.getTopicPath(), GsonUtil.beanToJson(commentBean))
        }

    }
}
