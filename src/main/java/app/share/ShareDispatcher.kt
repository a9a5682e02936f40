/*
 * Reads a map that holds a JSON string under shareData and a channel name under shareType. It
 * parses the JSON into ShareData, builds a QqShareHelper on the top activity, and calls the share
 * method that matches the channel. Input that is not a map is only logged.
 */
package app.share

import android.app.Activity
import app.activity.ActivityStack
import app.util.GsonUtil
import app.share2.QqShareHelper
import com.dalsabex.share.sharektx.ShareData
import com.orhanobut.logger.Logger

object ShareDispatcher {
   fun shareFromMap(any: Any?) {
      Logger.t("share").d(any)
      if (any is Map<*, *>) {
         val shareContent = GsonUtil.fromJson(
            any["shareData"] as String?, ShareData::class.java
         )
         val activity: Activity = ActivityStack.getInstance().getTopActivity()
         val share = QqShareHelper(
            activity,
            shareContent.url,
            shareContent.title,
            shareContent.desc,
            shareContent.imgUrl
         )
         // A shareType outside these four values matches no branch, so nothing is shared.
         when (any["shareType"]) {
            "WE_CHAT" -> {
               share.shareToWeChat()
            }
            "WE_CHAT_MOMENTS" -> {
               share.shareToWeChatMoments()
            }
            "QQ" -> {
               share.shareToQQ()
            }
            "QQ_ZONE" -> {
               share.shareToQzone()
            }
         }
      }
   }
}
