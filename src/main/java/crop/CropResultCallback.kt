/*
 * Receives the result of a Luban image compression for a CropActivity; only success acts, decoding
 * the output file into a bitmap for the clip layout.
 */
package crop

import android.graphics.BitmapFactory
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.clippic.view.ClipImageLayout
import com.hikvision.security.support.widget.crop.CropActivity
import java.io.File
import top.zibin.luban.OnCompressListener

class CropResultCallback(private val activity: CropActivity) :
    OnCompressListener {

    override fun onStart() {

    }

    // Shows the resulting image file in the clip layout
    override fun onSuccess(file: File?) {
        // The activity's content must already contain mClipImageLayout, because the view is looked
        // up anew on every success.
        activity.findViewById<ClipImageLayout>(R.id.mClipImageLayout)
            .setClipBitmp(BitmapFactory.decodeFile(file?.absolutePath))
    }

    override fun onError(e: Throwable?) {
    }
}
