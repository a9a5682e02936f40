/*
 * Builds share dialogs whose four fixed entries (WeChat friends, Moments, QQ, Qzone) route to a
 * QqShareHelper built from the ShareData, while every other entry goes straight to the caller's
 * callback. Entries are label-to-drawable pairs, and the click handler picks the target by the
 * label string.
 */
package app.share2

import android.content.Context
import app.ui.resources.getAppString
import com.dalsabex.share.R
import com.dalsabex.share.featureset.FeatureCollectionDialog
import com.dalsabex.share.featureset.FeatureCollectionLandScapeDialog
import com.dalsabex.share.sharektx.ShareData

/**
 * These are resolved once, when the file's top-level values are first used. They also serve as the
 * when keys below, so an extra item whose label equals one of them is treated as that share
 * target.
 */
val weChat = getAppString(R.string.we_chat)!!

val weChatMoments = getAppString(R.string.we_chat_moments)!!

val qq = getAppString(R.string.qq)!!

val qqZone = getAppString(R.string.qq_zone)!!

private val collectionItems = listOf(
    weChat to R.drawable.icon_wechat_collection,
    weChatMoments to R.drawable.icon_wechat_moments_collection,
    qq to R.drawable.icon_qq_collection,
    qqZone to R.drawable.icon_qq_zone_collection
)

/**
 * Wraps only the caller's list and adds no share routing, so every click goes straight to
 * adapterClick.
 */
fun Context.obtainFCSingleDialog(
    list: List<Pair<String, Int>>,
    adapterClick: (Pair<String, Int>) -> Unit
): FeatureCollectionDialog {
    val dialog = FeatureCollectionDialog(
        this,
        bottomRowList = list,
        shareClickListener = adapterClick
    )
    return dialog
}

fun Context.obtainFCShareDialog(
    data: ShareData,
    bottomList: List<Pair<String, Int>> = emptyList(),
    callback: ((Pair<String, Int>) -> Unit)? = null,
): FeatureCollectionDialog {
    val qqShareHelper = QqShareHelper(
        context = this,
        url = data.url,
        title = data.title,
        summary = data.desc,
        imageUrl = data.imgUrl
    )
    // Declared before construction so the click lambda can dismiss its own dialog; the lambda
    // reads the variable when it runs, not when it is created.
    var dialog: FeatureCollectionDialog? = null
    dialog = FeatureCollectionDialog(this, collectionItems, bottomList) {
        when (it.first) {
            weChat -> {// 微信好友
                // The callback runs and the dialog closes only from the helper's completion
                // lambda, so if that lambda is never called the dialog stays open.
                qqShareHelper.shareToWeChat {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            weChatMoments -> {// 微信朋友圈
                qqShareHelper.shareToWeChatMoments {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            qq -> {// 分享到QQ
                qqShareHelper.shareToQQ {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            qqZone -> {// 分享到QQ空间
                qqShareHelper.shareToQzone {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            else -> callback?.invoke(it)
        }
    }
    return dialog
}

fun Context.obtainFCLandScapeShareDialog(
    data: ShareData,
    otherItemList: MutableList<Pair<String, Int>>,
    callback: ((Pair<String, Int>) -> Unit)?
): FeatureCollectionLandScapeDialog {
    val qqShareHelper = QqShareHelper(
        context = this,
        url = data.url,
        title = data.title,
        summary = data.desc,
        imageUrl = data.imgUrl
    )
    var dialog: FeatureCollectionLandScapeDialog? = null
    // The share targets come first and otherItemList follows, so two extra items give six entries
    // in that order. Copying into a new list leaves the caller's list unchanged.
    val list = ArrayList<Pair<String, Int>>()
    list.addAll(collectionItems)
    list.addAll(otherItemList)

    dialog = FeatureCollectionLandScapeDialog(this, list) {
        when (it.first) {
            weChat -> {// 微信好友
                qqShareHelper.shareToWeChat {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            weChatMoments -> {// 微信朋友圈
                qqShareHelper.shareToWeChatMoments {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            qq -> {// 分享到QQ
                qqShareHelper.shareToQQ {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            qqZone -> {// 分享到QQ空间
                qqShareHelper.shareToQzone {
                    callback?.invoke(it)
                    dialog?.dismiss()
                }
            }
            else -> callback?.invoke(it)
        }
    }
    return dialog
}
