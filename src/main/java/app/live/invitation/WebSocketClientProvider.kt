/*
 * Looks up the websocket service and returns it only if it is a ConnectionManager; otherwise,
 * including when absent, returns null.
 */
package app.live.invitation

import service.locator.ServiceLocator
import d.m.e.websocket.ConnectionManager

internal object WebSocketClientProvider {
    operator fun invoke(): ConnectionManager? {
        val service = ServiceLocator.getService("websocket")
        if (service != null && service is ConnectionManager) {
            return service
        }
        return null
    }
}
