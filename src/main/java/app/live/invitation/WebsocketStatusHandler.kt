package app.live.invitation

import d.m.e.websocket.Connection
import d.c.a.a_2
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
                a_2.a("WebsocketClient").b("连接成功：liveroom")
            }

            f_2.a_2.ERROR -> {
                a_2.a("WebsocketClient").b(result.a())
            }

            // Closing is only logged; no reconnect is attempted here.
            f_2.a_2.CLOSED -> {
                a_2.a("WebsocketClient").c("websocket closed--" + result.b())
            }

            else -> {}
        }
    }
}
