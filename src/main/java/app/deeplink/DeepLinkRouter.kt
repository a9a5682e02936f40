/*
 * Turns a deep link's query parameters into a screen. The page value picks a branch. Each branch
 * builds arguments and then opens a named page through Router.openPage, navigates by path with
 * navigateWithJob, or starts an activity directly. Outcomes go to the job callback, together with
 * a flag for whether the mw_mk key was present. A missing or unknown page is reported as a
 * failure, and so is any exception thrown while routing, such as one from a non-numeric id. Some
 * branches finish without calling job.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import app.flutter.Router
import app.router.navigateWithJob
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity
import com.orhanobut.logger.Logger

object DeepLinkRouter {
    /**
     * Success is reported from inside a branch, and failure is reported for a null page or an
     * unknown page. The threeVideo, solution, platform, seckill, member, suit and configOrder
     * branches reach the return after the when without calling job, and live calls it only when
     * contentId is present.
     */
    fun route(context: Context, params: Map<String, String>, job: (fromHuawei: Boolean, success: Boolean) -> Unit) {
        val page = params["page"]
        val contentId = params["contentId"]
        val postId = params["id"]
        val signUpId = params["signUpId"]

        // Only the key's presence counts, not its value.
        val fromHuawei = params["mw_mk"] != null

        try {
            if (page == null) {
                job(fromHuawei, false)
                return
            }

            when (page) {
                "infoDetail", "videoDetail" -> {
                    // Takes the id parameter and passes it under the contentId key. The map allows
                    // null values, so a link without id still opens the page.
                    val args = mutableMapOf<String, Any?>("contentId" to postId)
                    Router.openPage(context, "information_detail_page", args)
                    job(fromHuawei, true)
                }

                "postDetails" -> {
                    // Without an id nothing opens, but success is still reported below.
                    if (postId != null) {
                        val postType = 1
                        val args = mutableMapOf<String, Any>(
                            "id" to postId,
                            "postType" to postType,
                        )

                        // signUpId must parse as Int, or the NumberFormatException lands in the
                        // catch and failure is reported. Example: signUpId=7 sends signUpId 7 with
                        // postType 4, while signUpId=0 keeps postType 1 but still sends signUpId
                        // 0.
                        if (signUpId != null) {
                            val signUpIdValue = signUpId.toInt()
                            args["signUpId"] = signUpIdValue
                            if (signUpIdValue > 0) {
                                args["postType"] = 4
                            }
                        }

                        Router.openPage(context, "postDetail", args)
                    }
                    job(fromHuawei, true)
                }

                "threeVideo" -> {
                    if (postId != null) {
                        // id must be numeric for the toInt call.
                        val args = mutableMapOf<String, Any>("id" to postId.toInt())
                        Router.openPage(context, "third_minutes_study_detail", args)
                    }
                }

                "question" -> {
                    if (contentId != null) {
                        // contentId must be numeric, and it is sent to question_detail as an Int.
                        val args = mutableMapOf<String, Any>("id" to contentId.toInt())
                        Router.openPage(context, "question_detail", args)
                    }
                    job(fromHuawei, true)
                }

                "answer" -> {
                    if (postId != null) {
                        // Same postDetail page as postDetails, but with postType 2 and no sign-up
                        // handling.
                        val args = mutableMapOf<String, Any>("id" to postId, "postType" to 2)
                        Router.openPage(context, "postDetail", args)
                    }
                    job(fromHuawei, true)
                }

                "solution" -> {
                    if (contentId != null) {
                        // SolutionRouteArgs puts contentId, parsed to Int, into the Postcard.
                        navigateWithJob("/quaviNix/QuaviNixDetailActivity", SolutionRouteArgs(contentId))
                    }
                }

                "platform" -> {
                    val spuNo = params["spuNo"]
                    if (spuNo != null) {
                        // The three product branches share product_detail_page and differ by
                        // pageType. platform uses 1 and needs only spuNo, while member uses 2 and
                        // seckill uses 3, and both of those need spuNo and shopSpuNo.
                        val args = mutableMapOf<String, Any>("spuNo" to spuNo, "pageType" to 1)
                        Router.openPage(context, "product_detail_page", args)
                    }
                }

                "seckill" -> {
                    val spuNo = params["spuNo"]
                    val shopSpuNo = params["shopSpuNo"]
                    if (spuNo != null && shopSpuNo != null) {
                        val args = mutableMapOf<String, Any>(
                            "spuNo" to spuNo,
                            "shopSpuNo" to shopSpuNo,
                            "pageType" to 3,
                        )
                        Router.openPage(context, "product_detail_page", args)
                    }
                }

                "member" -> {
                    val spuNo = params["spuNo"]
                    val shopSpuNo = params["shopSpuNo"]
                    if (spuNo != null && shopSpuNo != null) {
                        val args = mutableMapOf<String, Any>(
                            "spuNo" to spuNo,
                            "shopSpuNo" to shopSpuNo,
                            "pageType" to 2,
                        )
                        Router.openPage(context, "product_detail_page", args)
                    }
                }

                "suit" -> {
                    val suitNo = params["suitNo"]
                    if (suitNo != null) {
                        // suitNo only gates the call. The whole parameter map, including page and
                        // any other keys, is forwarded as the arguments.
                        Router.openPage(context, "suit_detail_page", params)
                    }
                }

                "live" -> {
                    // Success is reported only when contentId exists. Without it, nothing is
                    // reported.
                    if (contentId != null) {
                        navigateWithJob("/ugc/LiveRoomActivity", LiveRoomArgs(contentId))
                        job(fromHuawei, true)
                    }
                }

                "playback" -> {
                    if (contentId != null) {
                        // The playback id is sent as text with postType 33.
                        val args = mutableMapOf<String, Any>("id" to contentId, "postType" to 33)
                        Router.openPage(context, "postDetail", args)
                    }
                    job(fromHuawei, true)
                }

                "configOrder" -> {
                    // A missing id leaves orderId null, but a non-numeric id throws into the
                    // catch.
                    val orderId = params["id"]?.toInt()
                    val intent = Intent(context, HistoryMatchListDetailActivity::class.java)
                    intent.putExtra("id", orderId)
                    // The application context can only start an activity in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }

                else -> {
                    job(fromHuawei, false)
                    return
                }
            }
            // A handled page is done here; only failures fall through to the final report.
            return
        } catch (e: Exception) {
            // Logs under the DeepLinkHandler tag and falls through to the failure report below.
            Logger.t("DeepLinkHandler").d(e)
        }

        // Reached only after a caught exception, since every other path returns earlier.
        job(fromHuawei, false)
    }
}
