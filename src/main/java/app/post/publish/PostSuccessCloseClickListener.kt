/*
 * Click handler that closes the post-success screen; it also holds the intent extra key under
 * which that screen's data is read.
 */
package app.post.publish

import android.view.View
import com.hikvision.ugc.post.PostSuccessActivity

class PostSuccessCloseClickListener(
    private val activity: PostSuccessActivity
) : View.OnClickListener {
    companion object {
        const val INTENT_DATA_KEY = ""
    }

    override fun onClick(v: View) {
        activity.finish()
    }
}
