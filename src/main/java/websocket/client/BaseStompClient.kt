/*
 * Wraps a StompClient behind the Connection interface and keeps topicHub as the map from
 * destination to Topic, with small Consumer and Action classes handling each stream. configure
 * opens the connection once. subscribe opens one STOMP stream per new topic, and unsubscribe tears
 * it down. After a lifecycle error, retryOnError calls close, which saves topicHub, empties it,
 * connects again and, on OPENED, resubscribes every saved subscriber. Every stream delivers on the
 * Android main thread, so the consumers read and change topicHub there.
 */
package websocket.client

import d.m.e.websocket.BaseCallback
import d.m.e.websocket.Connection
import app.messaging.topic.Resource
import app.messaging.topic.Topic
import app.network.NetworkState
import app.account.AccountManager
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import ua.naiksoftware.stomp.LifecycleEvent
import ua.naiksoftware.stomp.StompHeader
import ua.naiksoftware.stomp.client.StompClient

//将stomp接口与上层代码隔离开（屏蔽掉不必要的函数），通过此对象使用stomp（连接，维护连接，订阅/取消订阅，发送消息）
abstract class BaseStompClient(val stompClient: StompClient) :
    Connection {
    /**
     * Disposable of the current lifecycle stream, set by configure or close and disposed by
     * closeConnection; disposing it runs the stream's doFinally action, which disconnects the
     * client.
     */
    private var subscription: Disposable? = null
    //重连次数
    var retryCount: Int = 0
    /**
     * With the default of 1, the first error moves retryCount from 0 to 1 and reconnects; a second
     * error finds 1 < 1 false and does nothing until an OPENED event resets retryCount to 0.
     */
    var maxRetries: Int = 1

    private val sendMessageDisposableCache: ArrayList<Disposable> by lazy { ArrayList() }

    /**
     * MessageConsumer and TopicErrorConsumer look a topic up here on every delivery, so once an
     * entry is removed its stream's results are no longer dispatched.
     */
    val topicHub by lazy { HashMap<String, Topic<String>>() }

    //先保存所有的topic,然后断开连接并重新连接,完成后重新订阅所有的主题
    override fun close() {
        // Skips when either isConnected() or isConnecting() is true, the same guard configure uses.
        if (!stompClient.isConnecting() && !stompClient.isConnected()) {
            //将当前订阅的主题列表保存起来,然后重新连接,最后再重新订阅主题
            Logger.t("WebsocketClient").d("reconnect：先确保断开连接：" + getName() + "：" + NetworkState.isNetworkAvailable())
            // Shared with both reconnect consumers; ConnectEventConsumer sets it on OPENED so that
            // later events stop restoring the saved topics over the resubscribed ones.
            val reconnectFlag = Ref.BooleanRef()
            reconnectFlag.element = false
            // A new map holding the same Topic objects, taken before closeConnection empties
            // topicHub, so the subscribers are still known after the reconnect.
            val topics = HashMap<String, Topic<String>>()
            topics.putAll(topicHub)
            // Empties topicHub and disposes the previous lifecycle stream, whose doFinally action
            // disconnects the client before connect is called again.
            closeConnection()
            //再重新连接
            Logger.t("WebsocketClient").d("reconnect：再重新连接：" + getName())
            // ReconnectSuccessAction disconnects when this new stream ends or is disposed; events
            // and errors are handled with the same flag and saved topics.
            subscription = stompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ReconnectSuccessAction(this))
                .subscribe(
                    ConnectEventConsumer(
                        this,
                        reconnectFlag,
                        topics
                    ),
                    ConnectErrorConsumer(
                        this,
                        reconnectFlag,
                        topics
                    )
                )

            // Sends the account number or an empty string, the same as configure.
            val userId = AccountManager.getUserInfo()?.accountNo ?: ""
            stompClient.connect(
                listOf(StompHeader("userId", userId))
            )
        }
    }

    /**
     * Empties topicHub first, then disposes the lifecycle stream; a stream that is already
     * disposed is left alone.
     */
    open fun closeConnection() {
        unsubscribeTopics()
        subscription?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    //重试机制
    fun retryOnError() {
        Logger.t("WebsocketClient").d("retryOnError:  " + NetworkState.isNetworkAvailable())
        if (NetworkState.isNetworkAvailable()) {//有网络才重联
            Logger.t("WebsocketClient").d("retryOnError, network可用")
            if (retryCount < maxRetries) {
                // Counted before close runs, even when close then skips because the client is
                // still connecting or connected.
                retryCount++
                close()
            }
        }
    }

    //连接状态码
    override fun getStatus(): Int {
        // Connected is checked first, so 2 wins if both checks would report true.
        return if (stompClient.isConnected()) {
            2
        } else if (stompClient.isConnecting()) {
            1
        } else {
            0
        }
    }

    //连接，并且可以回调返回得到的信息
    override fun configure(job: (Connection, LifecycleEvent) -> Unit) {
        // Like close, does nothing while connected or connecting, so repeated calls don't open a
        // second lifecycle stream.
        if (!stompClient.isConnected() && !stompClient.isConnecting()) {
            // DisconnectAction disconnects when this stream ends; events reach job through
            // LifecycleConsumer, and a stream error reaches it as an ERROR event through
            // LifecycleErrorConsumer.
            subscription = stompClient
                .lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DisconnectAction(this))
                .subscribe(
                    LifecycleConsumer(
                        this,
                        job
                    ),
                    LifecycleErrorConsumer(
                        this,
                        job
                    )
                )
            Logger.t("WebsocketClient").d("reconnect" + 2)
            val userId = AccountManager.getUserInfo()?.accountNo ?: ""
            stompClient.connect(
                listOf(StompHeader("userId", userId))
            )
        }
    }

    override fun getConnection(topicName: String): Topic<String>? {
        return topicHub[topicName]
    }

    //此主题引用计数
    override fun getRefCount(topicName: String): Int {
        // Reads the topic's lastStateCode, or 0 when topicName has no entry; subscribe takes 0 to
        // mean a new STOMP stream is needed.
        return topicHub[topicName]?.lastStateCode ?: 0
    }

    //取消订阅
    override fun unsubscribe(topicName: String, subscriber: BaseCallback<String>) {
        // Example: with topics a and b, unsubscribing from a removes only a's entry, and only when
        // its Topic returns true; with a alone, a true result closes the whole connection. An
        // unknown name while other topics exist changes nothing.
        when {
            // Nothing is subscribed, so the connection is closed outright.
            topicHub.isEmpty() -> {
                closeConnection()
            }
            topicHub.size == 1 && topicHub.containsKey(topicName) -> {
                topicHub[topicName]!!.apply {
                    if (unsubscribe(subscriber)) {
                        closeConnection()
                    }
                }
            }
            topicHub.containsKey(topicName) -> {
                topicHub[topicName]?.apply {
                    if (unsubscribe(subscriber)) topicHub.remove(topicName)
                }
            }
        }
    }

    override fun subscribe(topic: String, subscriber: BaseCallback<String>) {
        // A count of 0 covers both a missing topic and a stale entry; the stale entry is reused
        // after disconnectIfUnused instead of being replaced.
        if (getRefCount(topic) == 0) {//首次订阅此topic
            if (topicHub.containsKey(topic)) {
                topicHub[topic]?.apply { disconnectIfUnused() }
            } else {
                topicHub[topic] = Topic(topic)
            }
            topicHub[topic]?.apply {
                Logger.t("WebsocketClient").d("add subscriber->${subscriber.id}")
                addSubscriber(subscriber)
                // Subscribers of a new stream first get Loading, then Success for each message
                // through MessageConsumer or Failure through TopicErrorConsumer.
                dispatch(Resource.Loading())
            }
            //订阅
            val subscribe = stompClient.topic(topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    MessageConsumer(
                        this,
                        topic
                    ),
                    TopicErrorConsumer(
                        this,
                        topic
                    )
                )
            // The stream's Disposable goes to the Topic through setClient; this class keeps no
            // other reference to it.
            topicHub[topic]?.setClient(subscribe)
        } else {
            //已经订阅过
            topicHub[topic]?.addSubscriber(subscriber)
        }
    }

    override fun send(topic: String, message: String) {
        // Messages sent while isConnected() is false are dropped silently, not queued.
        if (stompClient.isConnected()) {//连接状态才发送消息
            val sendDisposable = stompClient
                .send(topic, message)
                .unsubscribeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SendSuccessAction(topic, message),
                    SendErrorConsumer(topic, message)
                )
            // Kept so unsubscribeTopics can dispose sends still in flight; disposed entries are
            // dropped from this list before each add.
            sendMessageDisposableCache.removeAll { it.isDisposed }
            sendMessageDisposableCache.add(sendDisposable)
        }
    }

    //取消订阅主题
    open fun unsubscribeTopics(vararg topics: String) {
        // With no arguments, every topic is released and removed and in-flight sends are disposed;
        // named topics are only released and stay in topicHub.
        if (topics.isEmpty()) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            val iterator = topicHub.entries.iterator()
            while (iterator.hasNext()) {
                val topic = iterator.next().value
                topic.disconnectIfUnused()
                Logger.t("WebsocketClient").d("remove topic->${topic.topicName}")
                iterator.remove()
                Logger.t("WebsocketClient").d("topic剩余数->${topicHub.size}")
            }
            // Disposed sends stay in the cache until the next send prunes them.
            sendMessageDisposableCache.forEach {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        } else {
            topics.forEach {
                topicHub[it]?.apply {
                    disconnectIfUnused()
                }
            }
        }
    }

    /**
     * 断开了,恢复原来的主题,未被订阅过的才允许恢复
     */
    fun restoreTopics(topics: HashMap<String, Topic<String>>) {
        // Keys already present win: a topic subscribed again during the reconnect keeps its new
        // Topic, and the saved one is dropped.
        topics.entries.forEach {
            if (!topicHub.containsKey(it.key)) {
                topicHub[it.key] = it.value
            }
        }
    }

}
