/*
 * Share-result listener whose complete, error and cancel callbacks all do nothing, so no share
 * outcome is acted on.
 */
package app.scene.detail

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

internal class EmptyShareListener : IUiListener {

    override fun onComplete(response: Any?) {
        // Empty
    }

    override fun onError(error: UiError?) {
        // Empty
    }

    override fun onCancel() {
        // Empty
    }

}
