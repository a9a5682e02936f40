package app.bridge

import app.media.save.MediaSaver
import h.a.c.a.n_2

class ScrollEndNotifier(val result: n_2.d_2) : MediaSaver.ProgressListener{
    override fun onProgress(percent: Int, total: Int) {
        if (total == 0 && percent > 0) {
            result.a("")
        }
    }
}
