/*
 * Holds a live room's state as LiveData: comments, live detail, user status, invitation rank and
 * the results of moderation actions. Loads run in viewModelScope on Dispatchers.Default and reach
 * observers through postValue. Live chat goes over a websocket connection named "liveroom", taken
 * from a ConnectionManager that is built lazily. subscribeTopic records liveId before subscribing,
 * and the topic path, sendComment, kickUser and muteUser all depend on that liveId. Outgoing
 * comments are throttled by a queue holding the last five send times.
 */
package app.live.invitation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import app.http.result.Resource
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.hikvision.common.util.NetworkUtils
import d.m.e.websocket.Connection
import d.m.e.websocket.ConnectionManager
import com.hikvision.ugc.bean.InvitationRankBean
import com.hikvision.ugc.bean.LiveCommentBean
import com.hikvision.ugc.bean.LiveDetailBean
import com.hikvision.ugc.bean.LiveRoomUserStatusChangeEvent
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import service.locator.ServiceLocator
import java.util.concurrent.ArrayBlockingQueue

class LiveRoomViewModel(internal val repository: UgcRepository) : MvvmViewModel() {
    internal val comments = MutableLiveData<Resource<List<LiveCommentBean>>>()
    internal val liveDetail = MutableLiveData<Resource<LiveDetailBean>>()
    internal val newComment = MutableLiveData<LiveCommentBean>()
    internal val userStatus = MutableLiveData<LiveRoomUserStatusChangeEvent>()
    internal val actionResult = MutableLiveData<Resource<Boolean>>()
    internal val reportResult = MutableLiveData<Resource<Any>>()
    internal val banResult = MutableLiveData<Resource<Any>>()
    internal val shareResult = MutableLiveData<Resource<Any>>()
    /**
     * Set by subscribeTopic and null until then. While it is null, sendComment returns early, and
     * kickUser and muteUser need it to be set.
     */
    internal var liveId: Long? = null
    /**
     * Holds at most five send timestamps, in milliseconds, for the rate check in sendComment.
     */
    private val sendMessageTimeStampQueueLazy: Lazy<ArrayBlockingQueue<Long>> = lazy {
        ArrayBlockingQueue<Long>(5)
    }
    /**
     * Filled by loadInvitationRank and observed by InvitationRankFragment.
     */
    internal val invitationRank = MutableLiveData<Resource<List<InvitationRankBean>>>()
    fun parseLiveDetail(params: Bundle): LiveDetailBean? {
        return null
    }
    /**
     * Backed by actionResult, so observers of this value also receive the kick and mute results.
     */
    val subscribeResult: LiveData<Resource<Boolean>>
        get() = actionResult

    fun updateLiveState(id: Long, isJoin: Boolean) {
        // Fire-and-forget: no result is posted for this call.
        viewModelScope.launch(Dispatchers.Default) {
            repository.setSubscribed(id, isJoin)
        }
    }

    fun getComments(): LiveData<Resource<List<LiveCommentBean>>> {
        return comments
    }

    /**
     * Returns the Job so a caller can wait for the load or cancel it.
     */
    fun loadComments(id: Long): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            var cs: Resource<List<LiveCommentBean>>? = null
            cs = repository.getLiveComments(id)
            if (cs is Resource.Success) {
                comments.postValue(cs)
            } else {
                // On failure, observers still get a Resource, an error carrying the repository's
                // message and code. The code falls back to -1 when the result is not an error.
                comments.postValue(Resource.Error((cs as? Resource.Error)?.message ?: "", (cs as? Resource.Error)?.code ?: -1))
            }
        }
    }

    /**
     * Works like loadComments: a success is posted as it is, and any other result is rewrapped as
     * an error.
     */
    fun loadLiveDetail(id: Long): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            var lds: Resource<LiveDetailBean>? = null
            lds = repository.getLiveDetail(id)
            if (lds is Resource.Success) {
                liveDetail.postValue(lds)
            } else
            {
                liveDetail.postValue(Resource.Error((lds as? Resource.Error)?.message ?: "", (lds as? Resource.Error)?.code ?: -1))
            }
        }
    }

    fun getLiveDetail(): LiveData<Resource<LiveDetailBean>> {
        return liveDetail
    }

    fun getNewComment(): LiveData<LiveCommentBean> {
        return newComment
    }

    /**
     * One listener per ViewModel. The same instance is passed to subscribe, addSubscriber and
     * unsubscribe.
     */
    internal val subscriber = LiveWebsocketListener(this)
    internal fun getTopicPath(): String {
        // Destination for outgoing comments. sendComment returns before reaching this when liveId
        // is null.
        return "/open/topic/chat/$liveId"
    }

    /**
     * Built once on first use and shared by every socket call in this ViewModel.
     */
    private val webServiceLazy: Lazy<ConnectionManager?> = lazy {
        WebSocketClientProvider()
    }

    /**
     * Reads the reference count of the "liveroom" connection. A count of 2 is treated as
     * connected, the same check sendComment uses. In that case the chat topic is subscribed with
     * subscriber, or subscriber is added to the topic's existing connection when the topic already
     * has references. A count of 0 starts a reconnect with WebsocketStatusHandler. Any other
     * count, a null service or a null liveId does nothing.
     */
    fun ensureTopicSubscribed() {
        val service: ConnectionManager? = webService

        val refCount = service?.getRefCount("liveroom")
        if (liveId == null) return
        if (refCount != null && refCount == 2) service?.getConnection("liveroom")?.let {
            val topicName: String = it.buildUrl(liveId.toString())
            if (it.getRefCount(topicName) == 0) {
                Logger.t("WebsocketClient").d("开始订阅topic：$topicName, subscriber: ${subscriber.id}")
                it.subscribe(topicName, subscriber)
            } else {
                Logger.t("WebsocketClient").d("开始向已订阅的topic插入新的订阅者：$topicName, subscriber: ${subscriber.id}")
                it.getConnection(topicName)?.addSubscriber(subscriber)
            }
        }
         else if (refCount != null && refCount == 0)
        {
            Logger.t("WebsocketClient").w("websocket 连接中断 开始重连")
            service?.connect("liveroom",WebsocketStatusHandler(this))
        }
    }

    private val webService: ConnectionManager?
        private get() {
            val service: ConnectionManager? = webServiceLazy.value

            return service
        }

    fun subscribeTopic(id: Long) {
        Logger.t("WebsocketClient").d("subscribeTopic:" + id +", "+ subscriber.id)
        // liveId must be set first, because the topic name is built from it.
        liveId = id
        ensureTopicSubscribed()
    }

    fun unsubscribeTopic() {
        // Builds the topic from the current liveId, so this must be called before liveId changes
        // to another room.
        webService?.getConnection("liveroom")?.let {

            val topicName = it.buildUrl(liveId.toString())

                it.unsubscribe(topicName, subscriber)

        }
    }

    fun getUserStatus(): LiveData<LiveRoomUserStatusChangeEvent> {
        return userStatus

    }

    /**
     * Builds the user status from the live detail: the user's mute status becomes canSendMessage
     * (0 muted, 1 not muted), with no userId so it applies to the current user.
     */
    fun loadUserStatus(id: Long): Job {

        return viewModelScope.launch(Dispatchers.Default) {
            var liveStatus: Resource<LiveDetailBean>? = null
            liveStatus = repository.getLiveDetail(id)
            // A failed load or a missing detail posts nothing, so observers keep the previous
            // status.
            if (liveStatus is Resource.Success) {
                val detail = liveStatus.data
                if (detail != null) {
                    userStatus.postValue(
                            LiveRoomUserStatusChangeEvent(canSendMessage = detail.userMutedStatus ?: 1))
                }
            }
        }
    }


    fun sendComment(message: String, nickName: String?, avatar: String?) {
        if (liveId == null) {
            return
        }
        var canSend = true
        // Once five sends are recorded, the oldest is removed, and sending is allowed only if it
        // is at least 10000 ms old. Example: sends at 0, 1, 2, 3 and 4 s; a try at 5 s removes 0
        // and is refused (5000 ms); a try at 11 s removes 1 and passes (10000 ms).
        val frequentQueue = sendMessageTimeStampQueue
        if (frequentQueue.size >= 5) {
            val timeStamp = frequentQueue.remove()
            canSend = (System.currentTimeMillis() - timeStamp) >= 10000
        }
        // The try is recorded even when it is refused, so repeated tries keep the window full.
        // Because an entry was removed first whenever the queue held five, the size stays at most
        // five and add never hits a full queue.
        sendMessageTimeStampQueue.add(System.currentTimeMillis())
        if (!canSend) {
            ToastUtils.show("留言发送频繁，请稍候再试！")
            return
        }

        // The sender name falls back to the account phone number, then to a fixed anonymous label.
        val senderName = nickName ?: (AccountManager.getUserInfo()?.phone ?: "匿名")
        val uuid = AccountManager.getUserId()
        val account = AccountManager.getAccountNo()

        var commentBean = LiveCommentBean(message = message, userName = senderName, userId = uuid, accountNo = account, userAvatar = avatar)

        // A count of 2 means connected, as in ensureTopicSubscribed. Otherwise a connect is
        // started and the comment is passed to CommentSocketListener with it.
        if (webService?.getRefCount("liveroom") == 2) {
            if (NetworkUtils.isNetWorkConnected(ServiceLocator.getAppContext())) {
                val service: Connection? = webService?.getConnection("liveroom")
                val sendMessage: String = GsonUtil.beanToJson(commentBean)
                service?.send(getTopicPath(), sendMessage)
            } else {
                ToastUtils.show("网络连接已中断，无法发送消息")
            }
        } else {
            webService?.connect("liveroom",CommentSocketListener(this, commentBean)::onSocketEvent)
        }

    }

    fun joinLiveWithPassword(id: Long, passwordKey: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            // The check's answer goes to the result the page's password observer watches, which
            // refreshes the user status after a success.
            PasswordDecryptJob(this@LiveRoomViewModel, passwordKey, id)()
        }
    }

    fun isLiveJoined(id: Long): Boolean {
        // Runs on the caller's thread. Returns true when at least one decrypt record exists for
        // id.
        return repository.countDecryptHistory(liveId = id) > 0

    }

    private val sendMessageTimeStampQueue: ArrayBlockingQueue<Long>
        private get() = sendMessageTimeStampQueueLazy.value

    fun loadInvitationRank(id: Long) {
        // The repository's resource is posted unchanged, errors included. The fragment treats
        // anything other than Success as empty.
        viewModelScope.launch(Dispatchers.Default) {
            val rank = repository.getInvitationRank(id)
            invitationRank.postValue(rank)
        }
    }

    fun getInvitationRank(): LiveData<Resource<List<InvitationRankBean>>> {
        return invitationRank
    }

    /**
     * 踢人
     */
    fun kickUser(userId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            var kickResult: Resource<Boolean>? = null
            // Needs liveId from subscribeTopic. A non-null result goes to actionResult, which
            // muteUser shares.
            kickResult = repository.kickUser(liveId!!, userId)
            if (kickResult != null) {
                actionResult.postValue(kickResult)
            }
        }
    }

    /**
     * 禁言
     */
    fun muteUser(userId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            var result: Resource<Boolean>? = null
            // Same precondition and target as kickUser: liveId must be set, and the result lands
            // in the shared actionResult.
            result = repository.muteUser(liveId!!, userId)
            if (result != null) {
                actionResult.postValue(result)
            }
        }
    }

}
