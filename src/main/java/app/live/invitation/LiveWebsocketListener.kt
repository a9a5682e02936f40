/*
 * Turns websocket text messages for the live room into view model updates. Each successful frame
 * is parsed as JSON, and its type field decides whether the nested message becomes a new comment
 * or a user status change. Each of these is posted to its LiveData. Loading and failure results
 * are only logged.
 */
package app.live.invitation

import android.text.TextUtils
import app.util.GsonUtil
import app.messaging.topic.Resource
import d.m.e.websocket.BaseCallback
import com.hikvision.ugc.bean.LiveCommentBean
import com.hikvision.ugc.bean.LiveRoomUserStatusChangeEvent
import com.orhanobut.logger.Logger
import org.json.JSONObject

internal class LiveWebsocketListener(
    private val viewModel: LiveRoomViewModel
): BaseCallback<String>() {
    override fun onResult(result: Resource<String>) {
        // The base callback runs first, before this class handles the result.
        super.onResult(result)
        when (result) {
            is Resource.Loading -> {
                Logger.t("WebsocketClient").d("开始请求订阅")
            }
            is Resource.Success -> {
                val data = result.data as String?

                Logger.t("WebsocketClient").d("收到消息：${result.data}")

                if (!TextUtils.isEmpty(data)) {
                    try {
                        val obj = JSONObject(data)
                        // A missing type reads as 0. Any type other than 1 or 2 is dropped without
                        // a log.
                        val type = obj.optInt("type")

                        if (type == 1) {
                            // A missing or non-object message ends onResult early. postValue works
                            // from any thread, and observers see only the latest value if several
                            // arrive before the main thread runs.
                            val messageObj = obj.optJSONObject("message") ?: return
                            viewModel.newComment.postValue(
                                GsonUtil.fromJson(messageObj.toString(), LiveCommentBean::class.java)
                            )
                        } else if (type == 2) {
                            val messageObj = obj.optJSONObject("message") ?: return
                            viewModel.userStatus.postValue(
                                GsonUtil.fromJson(messageObj.toString(), LiveRoomUserStatusChangeEvent::class.java)
                            )
                        }

                    } catch (e: Exception) {
                        // Malformed JSON or a Gson mapping error is logged here instead of being
                        // thrown out of onResult.
                        Logger.d(e)
                    }
                }
            }
            is Resource.Failure -> {
                Logger.t("WebsocketClient").d("订阅失败：${result.throwable.message}")
            }
        }
    }
}
