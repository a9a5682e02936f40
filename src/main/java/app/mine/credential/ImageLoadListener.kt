/*
 * Listens to a Glide image load on the credential screen and enables the activity's photo view
 * only once the image has arrived. A failed load leaves the view's enabled state unchanged.
 */
package app.mine.credential

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hikvision.security.support.R
import com.hikvision.security.support.b2b.mine.cretential.CredentialViewActivity
import uk.co.senab.photoview.PhotoView

internal class ImageLoadListener(
    private val activity: CredentialViewActivity,
) : RequestListener<Drawable> {
    /**
     * Returning false means the failure is not consumed here, so Glide goes on with its own
     * failure handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean,
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean,
    ): Boolean {
        // Enabling the photo view here means it only becomes active after a successful load;
        // returning false lets Glide still set the drawable on its target.
        val photoView = activity.findViewById<PhotoView>(R.id.photoView)
        photoView.isEnabled = true
        return false
    }
}
