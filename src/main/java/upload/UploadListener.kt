/*
 * Receives add-tile taps, removals by position and taps on image cells from the adapter.
 */
package upload

import com.hikvision.security.support.widget.upload.UploadImageEntity

interface UploadListener {
    fun onAddClick()
    fun onRemove(position: Int)
    fun onItemClick(item: UploadImageEntity)
}
