/*
 * A ViewPager adapter over one optional video and a list of images, each page built as a plain
 * view. setData replaces both sources and notifies the pager; because getItemPosition reports
 * POSITION_NONE, every existing page is rebuilt. pauseVideo, resumeVideo and stopVideo reach
 * Jzvd's static player calls only while a video is held, so an image-only gallery does not touch
 * playback elsewhere.
 */
package lib.product.widget.gallery.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoaderManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.hikvision.product.R
import com.hikvision.product.widget.productGallery.json.GalleryImageBean
import com.hikvision.product.widget.productGallery.json.GalleryVideoBean

/**
 * Pages of a product gallery: a valid video takes page 0 and the images follow.
 */
class GalleryPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * A null value means there is no video page, and images start at page 0.
     */
    private var video: GalleryVideoBean? = null
    private val images = ArrayList<GalleryImageBean>()

    fun setData(video: GalleryVideoBean?, imageList: List<GalleryImageBean>?) {
        // A video whose isValid() is false is dropped here, so it never occupies page 0.
        this.video = video?.takeIf { it.isValid() }
        images.clear()
        // A null list leaves no images. The items are copied into this adapter's own list, so
        // later changes to the caller's list do not appear until setData runs again.
        imageList?.let { images.addAll(it) }
        notifyDataSetChanged()
    }

    fun hasVideo(): Boolean = video != null

    /**
     * Both hasMedia and hasMultipleMedia count the video page too: a video with no images has
     * media but not multiple media.
     */
    fun hasMedia(): Boolean = count > 0

    fun hasMultipleMedia(): Boolean = count > 1

    fun pauseVideo() {
        if (hasVideo()) {
            Jzvd.goOnPlayOnPause()
        }
    }

    fun resumeVideo() {
        if (hasVideo()) {
            Jzvd.goOnPlayOnResume()
        }
    }

    fun stopVideo() {
        if (hasVideo()) {
            Jzvd.releaseAllVideos()
        }
    }

    /**
     * For example, a valid video plus 3 images gives 4 pages.
     */
    override fun getCount(): Int = images.size + if (hasVideo()) 1 else 0

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, including the
     * video player.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val current = video
        val page: View = if (current != null && position == 0) {
            JzvdStd(context).apply {
                setUp(current.source, current.title, Jzvd.SCREEN_WINDOW_NORMAL)
                ImageLoaderManager.getInstance().loadUrl(current.firstFrame)
                    .setPlaceholderResId(R.drawable.product_seat)
                    .into(thumbImageView)
            }
        } else {
            // With a video, the image index is shifted down by one: page 2 shows images[1].
            val image = images[if (current != null) position - 1 else position]
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoaderManager.getInstance().loadUrl(image.url)
                    .setPlaceholderResId(R.drawable.product_seat)
                    .into(this)
            }
        }
        // Each page fills the container, and the page itself is returned as the key that
        // isViewFromObject compares by identity.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the view that instantiateItem returned as its key.
        container.removeView(obj as View)
    }
}
