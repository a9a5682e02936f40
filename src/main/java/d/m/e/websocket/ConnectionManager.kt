/*
 * Service contract for looking up and opening named connections; its companion factory returns a
 * `WebsocketClient`.
 */
package d.m.e.websocket

import service.registry.Service
import ua.naiksoftware.stomp.LifecycleEvent

interface ConnectionManager : Service {


    fun getConnection(connectName: String): Connection?

    fun connect(connectName: String, job: (Connection, LifecycleEvent) -> Unit): Connection?

    fun getRefCount(connectName: String): Int

    companion object {
        fun createClient(): ConnectionManager {
            return WebsocketClient()
        }
    }
}
