/*
 * Contract for a named STOMP connection that subscribes callbacks to topics, sends messages,
 * reports status and accepts a lifecycle-event handler.
 */
package d.m.e.websocket

import app.messaging.topic.Topic
import ua.naiksoftware.stomp.LifecycleEvent

interface Connection {
    fun getRefCount(connectName: String): Int
    fun unsubscribe(topic: String, callback: BaseCallback<String>)
    fun getConnection(connectName: String): Topic<String>?
    fun buildUrl(vararg paths: String): String
    fun configure(job: (Connection, LifecycleEvent) -> Unit)
    fun send(destination: String, message: String)
    /**
     * `WebsocketClient` treats a status of 0 as a connection that must be rebuilt.
     */
    fun getStatus(): Int
    fun subscribe(topic: String, callback: BaseCallback<String>)
    fun close()
    fun getName(): String

    companion object{

    }
}
