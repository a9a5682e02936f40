/*
 * Reports a lifecycle stream failure to the callback as an ERROR event, so callers handle it the
 * same way, then lets retryOnError decide.
 */
package websocket.client

import d.m.e.websocket.Connection
import io.reactivex.functions.Consumer
import ua.naiksoftware.stomp.LifecycleEvent

class LifecycleErrorConsumer(val client: BaseStompClient, val callback: (Connection, LifecycleEvent) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        callback.invoke(client, LifecycleEvent(LifecycleEvent.Type.ERROR, e))
        client.retryOnError()
    }
}
