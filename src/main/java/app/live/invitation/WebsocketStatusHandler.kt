package app.live.invitation

import d.m.e.websocket.Connection
import com.orhanobut.logger.Logger
import w.a.a.f_2

internal class WebsocketStatusHandler(
    private val viewModel: LiveRoomViewModel
): Function2<Connection, f_2, Unit> {
    /**
     * Lets the handler be passed wherever a two-argument status callback is expected.
     */
    override fun invoke(client: Connection, result: f_2) {
        this.onStatusChanged(client, result)
    }

    private fun onStatusChanged(client: Connection, result: f_2) {
        when (result.c()) {
            // Subscribing happens on every OPENED event, so reconnects re-subscribe to the room
            // topic built from liveId.
            f_2.a_2.OPENED -> {
                val dest = client.buildUrl(this.viewModel.liveId.toString())

                client.subscribe(dest, viewModel.subscriber)
                Logger.t("WebsocketClient").d("连接成功：liveroom")
            }

            f_2.a_2.ERROR -> {
                Logger.t("WebsocketClient").d(result.a())
            }

            // Closing is only logged; no reconnect is attempted here.
            f_2.a_2.CLOSED -> {
                Logger.t("WebsocketClient").w("websocket closed--" + result.b())
            }

            else -> {}
        }
    }
}
