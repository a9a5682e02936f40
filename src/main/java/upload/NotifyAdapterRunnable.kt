/*
 * Runnable that refreshes the adapter of the callback's upload view each time it is run.
 */
package upload

import com.hikvision.security.support.widget.upload.MultiplyUploadImageView

class NotifyAdapterRunnable(private val callback: UploadProgressCallback) :
    Runnable {

    override fun run() {
        MultiplyUploadImageView.getAdapterOf(callback.view)?.notifyDataSetChanged()
    }
}
