/*
 * Dispatches a topic stream's error as Resource.Failure to that topic's entry, and does nothing if
 * the entry has been removed.
 */
package websocket.client

import app.messaging.topic.Resource
import io.reactivex.functions.Consumer

//订阅失败
class TopicErrorConsumer(val client: BaseStompClient, val topic: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val failure = Resource.Failure(throwable)
        client.topicHub[topic]?.dispatch(failure)
    }
}
