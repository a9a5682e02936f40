/*
 * Sends a comment to Flutter as a "comment" event, with the text stored under the "data" key,
 * after an optional validity check.
 */
package app.bridge

import app.input.InputChecker
import com.idlefish.flutterboost.FlutterBoost
import io.flutter.plugin.common.MethodCall

class CommentSubmitter(val call: MethodCall) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        submitComment(p1)
    }

    fun submitComment(comment: String){
        // A non-zero disableCheckInput skips InputChecker. An absent or 0 value sends the comment
        // only if isValid accepts it; otherwise nothing is sent.
        val disableCheckInput = call.argument<Int>("disableCheckInput") as Int?
        if (disableCheckInput != null && disableCheckInput != 0) {
            FlutterBoost.instance().channel().sendEvent("comment", hashMapOf("data" to comment))
        } else if (InputChecker.isValid(comment)) {
            FlutterBoost.instance().channel().sendEvent("comment", hashMapOf("data" to comment))
        }
    }
}
