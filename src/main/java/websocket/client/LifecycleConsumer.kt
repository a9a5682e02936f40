/*
 * Passes each lifecycle event from configure to the caller's callback first, then resets
 * retryCount on OPENED or asks retryOnError for another attempt on ERROR.
 */
package websocket.client

import d.m.e.websocket.Connection
import io.reactivex.functions.Consumer
import ua.naiksoftware.stomp.LifecycleEvent

class LifecycleConsumer(val client: BaseStompClient, val callback: (Connection, LifecycleEvent) -> Unit): Consumer<LifecycleEvent>{
    override fun accept(lifecycleEvent: LifecycleEvent) {
        callback.invoke(client, lifecycleEvent)

        if (lifecycleEvent.type == LifecycleEvent.Type.OPENED) {
            client.retryCount = 0
        } else if (lifecycleEvent.type == LifecycleEvent.Type.ERROR) {
            client.retryOnError()
        }
    }
}
