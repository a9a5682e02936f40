/*
 * Follows Luban compression of one picked image before upload. Start marks the entity uploading.
 * Success stores the compressed path and passes the entity to
 * MultiplyUploadImageView.uploadEntity. Error marks it failed, refreshes the list and posts a
 * failed ImageUploadEvent.
 */
package upload

import com.hikvision.security.support.event.ImageUploadEvent
import com.hikvision.security.support.widget.upload.MultiplyUploadImageView
import com.hikvision.security.support.widget.upload.UploadImageEntity
import java.io.File
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.OnCompressListener

class UploadFileCallback(
    private val view: MultiplyUploadImageView,
    private val entity: UploadImageEntity
) : OnCompressListener {
    override fun onStart() {
        entity.uploading = true
    }

    override fun onSuccess(file: File?) {
        // A null file leaves optimizedPath null, and the upload is still started.
        entity.optimizedPath = file?.absolutePath
        MultiplyUploadImageView.uploadEntity(view, entity)
    }

    override fun onError(e: Throwable?) {
        entity.uploadFailed = true
        entity.uploading = false
        entity.uploadProgress = 0
        val adapter = MultiplyUploadImageView.getAdapterOf(view)
        adapter?.notifyDataSetChanged()
        EventBus.getDefault().post(ImageUploadEvent(false))
    }
}
