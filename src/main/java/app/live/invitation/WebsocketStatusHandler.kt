/*
 * Reacts to connection lifecycle events for the live room. On open it subscribes the view model's
 * subscriber to a destination built from liveId; errors and closes are only logged.
 */
package app.live.invitation

import d.m.e.websocket.Connection
import com.orhanobut.logger.Logger
import ua.naiksoftware.stomp.LifecycleEvent

internal class WebsocketStatusHandler(
    private val viewModel: LiveRoomViewModel
): Function2<Connection, LifecycleEvent, Unit> {
    override fun invoke(client: Connection, result: LifecycleEvent) {
        this.onStatusChanged(client, result)
    }

    private fun onStatusChanged(client: Connection, result: LifecycleEvent) {
        when (result.type) {
            LifecycleEvent.Type.OPENED -> {
                // The destination is rebuilt on every OPENED event from the current liveId; for
                // example, liveId 42 passes "42" to buildUrl.
                val dest = client.buildUrl(this.viewModel.liveId.toString())

                client.subscribe(dest, viewModel.subscriber)
                Logger.t("WebsocketClient").d("连接成功：liveroom")
            }

            LifecycleEvent.Type.ERROR -> {
                Logger.t("WebsocketClient").d(result.exception)
            }

            LifecycleEvent.Type.CLOSED -> {
                Logger.t("WebsocketClient").w("websocket closed--" + result.message)
            }

            else -> {}
        }
    }
}
