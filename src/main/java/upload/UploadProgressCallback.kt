/*
 * Follows the upload of one image entity through UploadManager. Start clears any failure and
 * zeroes progress. Progress is stored and a list refresh is posted to the view's handler. Success
 * stores the result key; failure marks the entity for retry. Both refresh the adapter and post an
 * ImageUploadEvent with the outcome.
 */
package upload

import com.hikvision.security.support.event.ImageUploadEvent
import com.hikvision.security.support.widget.upload.MultiplyUploadImageView
import com.hikvision.security.support.widget.upload.UploadImageEntity
import org.greenrobot.eventbus.EventBus
import app.upload.UploadManager

class UploadProgressCallback(
    val view: MultiplyUploadImageView,
    private val entity: UploadImageEntity
) : UploadManager.UploadListener {
    override fun onSuccess(key: String?) {
        entity.uploadResultKey = key
        entity.uploading = false
        entity.uploadFailed = false
        val adapter = MultiplyUploadImageView.getAdapterOf(view)
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(ImageUploadEvent(true))
    }

    override fun onProgress(progress: Int) {
        entity.uploadProgress = progress
        val adapter = MultiplyUploadImageView.getAdapterOf(view)
        // Skips the refresh once the entity has left the adapter's list, e.g. after removal; with
        // a null handler the refresh is dropped as well.
        if (adapter != null && adapter.images.contains(entity)) {
            // refresh the list on the view's handler
            view.handler?.post(NotifyAdapterRunnable(this))
        }
    }

    override fun onFailure(msg: String?) {
        entity.uploadFailed = true
        entity.uploading = false
        entity.uploadProgress = 0
        val adapter = MultiplyUploadImageView.getAdapterOf(view)
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(ImageUploadEvent(false))
    }

    override fun onStart() {
        entity.uploadFailed = false
        entity.uploading = true
        entity.uploadProgress = 0
    }
}
