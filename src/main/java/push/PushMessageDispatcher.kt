/*
 * Moves push events onto the main thread and forwards them to Flutter through the MethodChannel
 * passed to init. Each send method turns the callback name into an enum ordinal and packs it into
 * a Message: what 1 for client events, 2 for payload events. It then posts the Message to a
 * main-looper Handler, which calls invokeMethod with the matching name. The shared instance must
 * be initialized before any event is handled, because channel is lateinit.
 */
package push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import io.flutter.plugin.common.MethodChannel

class PushMessageDispatcher {

    enum class MessageType {
        Default,
        OnReceiveMessageData,
        OnNotificationMessageArrived,
        OnNotificationMessageClicked

    }

    enum class ClientMessageType {
        Default,
        OnReceiveClientId,
        OnReceiveOnlineState
    }

    /**
     * Set by init; PushPlugin reads it for every call coming from Dart.
     */
    lateinit var pushManager: PushSdk

    private lateinit var channel: MethodChannel

    lateinit var context: Context


    fun init(manager: PushSdk, channel: MethodChannel, context: Context) {
        this.pushManager = manager
        this.channel = channel
        this.context = context
    }

    /**
     * 客户端消息分发
     */
    fun sendClientMessage(message: String, func: String) {
        var msgType: Int = ClientMessageType.Default.ordinal
        // Unrecognized names keep Default, which the handler drops. Example: func
        // onReceiveClientId gives arg1 1, later delivered as invokeMethod("onReceiveClientId",
        // message).
        when (func) {
            "onReceiveClientId" -> {
                msgType = ClientMessageType.OnReceiveClientId.ordinal
            }
            "onReceiveOnlineState" -> {
                msgType = ClientMessageType.OnReceiveOnlineState.ordinal
            }
        }
        val msg = Message.obtain()
        msg.what = 1
        msg.arg1 = msgType
        msg.obj = message
        handler.sendMessage(msg)
    }

    /**
     * 透传消息分发
     */
    fun sendMessage(message: Map<String, Any>, func: String) {
        var msgType: Int = MessageType.Default.ordinal
        when (func) {
            "onReceiveMessageData" -> {
                msgType = MessageType.OnReceiveMessageData.ordinal
            }
            "onNotificationMessageArrived" -> {
                msgType = MessageType.OnNotificationMessageArrived.ordinal
            }
            "onNotificationMessageClicked" -> {
                msgType = MessageType.OnNotificationMessageClicked.ordinal
            }
        }
        val msg = Message.obtain()
        msg.what = 2
        msg.arg1 = msgType
        msg.obj = message
        handler.sendMessage(msg)
    }


    /**
     * Bound to the main looper so that invokeMethod runs on the platform main thread, as Flutter
     * channels require, whatever thread posted the event.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Branches compare arg1 with the same ordinals the send methods wrote, so reordering
            // enum entries stays consistent on both sides.
            when (msg.what) {
                1 -> {
                    //客户端相关消息
                    when (msg.arg1) {

                        ClientMessageType.OnReceiveClientId.ordinal -> {
                            channel.invokeMethod(
                                "onReceiveClientId", msg.obj
                            )
                        }

                        ClientMessageType.OnReceiveOnlineState.ordinal -> {
                            channel.invokeMethod(
                                "onReceiveOnlineState", msg.obj
                            )
                        }

                        ClientMessageType.Default.ordinal -> {

                        }
                    }
                }
                2 -> {
                    //用户消息
                    when (msg.arg1) {

                        MessageType.OnReceiveMessageData.ordinal -> {
                            channel.invokeMethod(
                                "onReceiveMessageData", msg.obj
                            )
                        }

                        MessageType.OnNotificationMessageClicked.ordinal -> {
                            channel.invokeMethod(
                                "onNotificationMessageClicked", msg.obj
                            )
                        }

                        MessageType.OnNotificationMessageArrived.ordinal -> {
                            channel.invokeMethod(
                                "onNotificationMessageArrived", msg.obj
                            )
                        }

                        MessageType.Default.ordinal -> {

                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Created eagerly with the companion; every getInstance call returns this one object, so
         * the init done by PushPlugin is seen by all senders.
         */
        private val instance = PushMessageDispatcher()

        fun getInstance() = instance
    }

}
