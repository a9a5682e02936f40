/*
 * Reacts to each lifecycle event of a reconnect started by close. OPENED sets the shared flag,
 * resets retryCount and resubscribes every saved subscriber.
 */
package websocket.client

import app.messaging.topic.Topic
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import ua.naiksoftware.stomp.LifecycleEvent

class ConnectEventConsumer(
    val client: BaseStompClient,
    val reconnectFlag: Ref.BooleanRef,
    val subscribers: HashMap<String, Topic<String>>
) : Consumer<LifecycleEvent> {

    override fun accept(lifecycleEvent: LifecycleEvent) {
        Logger.t("WebsocketClient").d("connect event：${lifecycleEvent.type}")
        if (lifecycleEvent.type == LifecycleEvent.Type.OPENED) {
            reconnectFlag.element = true
            client.retryCount = 0 //重连成功，重置重试次数
            // 仅在重连成功时才接着订阅主题
            Logger.t("WebsocketClient").d("reconnect：重连成功："+client.getName())
            // For every saved topic, each saved subscriber goes through client.subscribe, which
            // re-adds the subscriber and opens a new subscription if the topic has none.
            subscribers.keys.forEach { topicName ->
                subscribers[topicName]?.apply {
                    Logger.t("WebsocketClient").d("reconnect--resubscribe："+topicName)
                    this.subscriberHub.forEach { subscriber ->
                        Logger.t("WebsocketClient").d("reconnect--resubscribe--subscriber："+subscriber.id)
                        client.subscribe(topicName, subscriber)
                    }
                }
            }
        } else {
            //重新恢复原来的主题列表
            if (!reconnectFlag.element) {
                // Once OPENED has set the flag, later events leave topicHub as the resubscription
                // rebuilt it.
                client.restoreTopics(subscribers)
            }
            // Only ERROR asks for a retry; CLOSED and other types just restore the topics while
            // the flag is unset.
            if (lifecycleEvent.type == LifecycleEvent.Type.ERROR) {
                client.retryOnError()
            }
        }
    }
}
