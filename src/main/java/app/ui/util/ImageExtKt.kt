/*
 * Loads url into this ImageView through ImageLoaderManager, setting placeholderResId on the
 * request, which defaults to a base drawable.
 */
package app.ui.util

import app.image.ImageLoaderManager

fun android.widget.ImageView.loadRemoteImage(
    url: String?,
    placeholderResId: Int = com.dalsabex.base.R.drawable.image_placeholder_187x138
) {
    val request = ImageLoaderManager.instance.loadUrl(url)
    request.setPlaceholderResId(placeholderResId)
    request.into(this)
}
