/*
 * Groups the live-room network calls and a local decrypt-history table in one repository. Each
 * network method builds its request inside safeApiCall and passes the service response to
 * executeResponse, returning the resulting Resource. Request bodies are plain maps serialized by
 * GsonUtil. The two history methods are not suspend functions and call the database DAO directly
 * on the caller's thread.
 */
package app.live.invitation

import app.account.AccountManager
import app.ugc.api.UgcApi
import com.dalsabex.base.mvvm.core.ApiCallHelper
import com.hikvision.data.bean.ugc.LiveRoomDecryptHistory
import com.hikvision.data.db.AppDataBase
import com.hikvision.ugc.bean.InvitationRankBean
import com.hikvision.ugc.bean.LiveCommentBean
import com.hikvision.ugc.bean.LiveDetailBean
import app.http.result.Resource
import app.util.GsonUtil
import service.locator.ServiceLocator

class UgcRepository : ApiCallHelper() {

    /**
     * Resolved on first use by a history method, so ServiceLocator must already hold an app
     * context at that moment or the !! throws.
     */
    private val ugcDao by lazy { AppDataBase.getDatabase(ServiceLocator.getAppContext()!!).productDao }

    suspend fun getLiveDetail(liveId: Long): Resource<LiveDetailBean> {
        return safeApiCall {
            executeResponse(UgcApi.getService().getLiveDetail(liveId))
        }
    }

    suspend fun getLiveComments(liveId: Long): Resource<List<LiveCommentBean>> {
        return safeApiCall {
            executeResponse(UgcApi.getService().getLiveMessagePage(liveId))
        }
    }

    suspend fun getInvitationRank(liveId: Long): Resource<List<InvitationRankBean>> {
        return safeApiCall {
            executeResponse(UgcApi.getService().getLiveRank(liveId))
        }
    }

    /**
     * Sends both values in one JSON body to the live-access check and returns its Boolean result.
     */
    suspend fun checkContent(contentId: Long, checkStr: String): Resource<Boolean> {
        return safeApiCall {
            val body = GsonUtil.toRequestBody(mapOf("contentId" to contentId, "checkStr" to checkStr))
            executeResponse(UgcApi.getService().checkLiveAccess(body))
        }
    }


    /**
     * focusType 1 and actionType 5 are fixed values and are not supplied by the caller.
     */
    suspend fun sendFocusAction(focusId: String): Resource<Boolean> {
        return safeApiCall {
            val body =
                GsonUtil.toRequestBody(mapOf("focusId" to focusId, "focusType" to 1, "actionType" to 5))
            executeResponse(UgcApi.getService().focusUser(body))
        }
    }

    /**
     * Builds exactly the same body as sendFocusAction, and only the target endpoint (unfocusUser)
     * differs.
     */
    suspend fun reportFocus(focusId: String): Resource<Boolean> {
        return safeApiCall {
            val body =
                GsonUtil.toRequestBody(mapOf("focusId" to focusId, "focusType" to 1, "actionType" to 5))
            executeResponse(UgcApi.getService().unfocusUser(body))
        }
    }

    /**
     * subscribed=true calls likeContent and false calls unlikeContent, and either response is
     * unwrapped the same way.
     */
    suspend fun setSubscribed(recordId: Long, subscribed: Boolean): Resource<Any> {
        return safeApiCall {
            val response = if (subscribed) {
                UgcApi.getService().likeContent(recordId)
            } else {
                UgcApi.getService().unlikeContent(recordId)
            }
            executeResponse(response)
        }
    }

    /**
     * The live id is sent under the key contentId, matching muteUser's body.
     */
    suspend fun kickUser(liveId: Long, userId: String): Resource<Boolean> {
        return safeApiCall {
            val body = GsonUtil.toRequestBody(mapOf("contentId" to liveId, "userId" to userId))
            executeResponse(UgcApi.getService().kickUser(body))
        }
    }

    suspend fun muteUser(liveId: Long, userId: String): Resource<Boolean> {
        return safeApiCall {
            val body = GsonUtil.toRequestBody(mapOf("contentId" to liveId, "userId" to userId))
            executeResponse(UgcApi.getService().muteUser(body))
        }
    }

    /**
     * The default userId is the logged-in account. It returns the number of rows stored for this
     * live and user, so it is 0 until recordDecryptHistory has run for that pair.
     */
    fun countDecryptHistory(liveId: Long, userId: Long = AccountManager.getUserId().toLong()): Int {
        return ugcDao.countByLiveAndUser(liveId, userId)
    }

    /**
     * Adds one row per call without first checking for an existing entry for the same live and
     * user.
     */
    fun recordDecryptHistory(liveId: Long, userId: Long = AccountManager.getUserId().toLong()) {
        ugcDao.insert(LiveRoomDecryptHistory(liveId, userId))
    }
}
