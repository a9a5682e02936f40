/*
 * Center-crops each banner image and loads its path, taken as a URL string, through the app's
 * image loader.
 */
package com.hikvision.b2b.shop

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoaderManager
import com.youth.banner.loader.ImageLoader

object BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderManager.getInstance().loadUrl(path as String?).into(imageView)
    }
}
