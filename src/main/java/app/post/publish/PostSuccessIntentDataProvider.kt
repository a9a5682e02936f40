/*
 * Reads the post-success screen's int extra under the shared key, giving 0 when the intent lacks
 * it.
 */
package app.post.publish

import com.hikvision.ugc.post.PostSuccessActivity

class PostSuccessIntentDataProvider(
    private val activity: PostSuccessActivity
) : () -> Int {
    override fun invoke(): Int {
        return activity.intent.getIntExtra(PostSuccessCloseClickListener.INTENT_DATA_KEY, 0)
    }
}
