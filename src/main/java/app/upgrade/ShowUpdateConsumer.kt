package app.upgrade

import android.app.Activity
import android.content.Context
import app.update.core.UpdatePrompt
import app.util.isAPPBroughtToBackground
import com.hikvision.security.support.upgrade.UpdateAppImpl
import io.reactivex.functions.Consumer

class ShowUpdateConsumer(
    private val updateApp: UpdateAppImpl,
    private val context: Context,
    private val apkUrl: String,
    private val versionId: Int?,
    private val changeLog: String,
    private val forceUpgrade: Boolean,
    private val showDialog: Boolean,
    private val callback: UpdatePrompt
) : Consumer<String> {
    override fun accept(fileSize: String?) {
        // Nothing is shown unless the context of updateApp is an Activity.
        if (updateApp.context is Activity) {
            val activity = updateApp.context as Activity
            // The dialog is shown when the activity is not finishing, not destroyed and on top
            // (isAPPBroughtToBackground is true when it is the top activity); otherwise the result
            // is dropped.
            if (!activity.isFinishing && !activity.isDestroyed &&
                activity.isAPPBroughtToBackground()
            ) {
                updateApp.showNewVersionDialog(
                    context,
                    fileSize!!,
                    apkUrl,
                    versionId,
                    changeLog,
                    forceUpgrade,
                    showDialog,
                    callback
                )
            }
        }
    }
}
