package lib.product.widget.gallery.adapter

import com.hikvision.product.widget.productGallery.json.GalleryImageBean
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean

/**
 * Gives a gallery its media (an optional video first, then images) and pauses or resumes the video.
 */
interface GalleryPlaybackControl {

    fun setMedia(video: GalleryVideoBean?, imageList: List<GalleryImageBean>?)

    fun pauseMedia()

    fun resumeMedia()
}
