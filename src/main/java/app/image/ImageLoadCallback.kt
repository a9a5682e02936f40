/*
 * Reports the start of an image load and its result, which may be null.
 */
package app.image

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onLoadStart()
    fun onLoadComplete(drawable: Drawable?)
}
