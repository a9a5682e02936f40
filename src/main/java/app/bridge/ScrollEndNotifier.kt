package app.bridge

import app.media.save.MediaSaver
import io.flutter.plugin.common.MethodChannel

class ScrollEndNotifier(val result: MethodChannel.Result) : MediaSaver.ProgressListener{
    override fun onProgress(percent: Int, total: Int) {
        if (total == 0 && percent > 0) {
            result.success("")
        }
    }
}
