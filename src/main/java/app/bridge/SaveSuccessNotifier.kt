/*
 * Answers a Flutter method call with an empty string once a progress report shows files saved and
 * none failed.
 */
package app.bridge

import app.media.save.MediaSaver
import io.flutter.plugin.common.MethodChannel

class SaveSuccessNotifier(val result: MethodChannel.Result) : MediaSaver.ProgressListener{
    override fun onProgress(savedCount: Int, failedCount: Int) {
        if (failedCount == 0 && savedCount > 0) {
            result.success("")
        }
    }
}
