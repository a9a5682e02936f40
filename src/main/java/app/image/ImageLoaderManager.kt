/*
 * Keeps one image loader for the whole process and hands out request builders that it consumes.
 * Callers set the loader with setDefaultImageLoader, build a LoadRequest with loadUrl, loadFile or
 * loadDrawable, and then pass it to display, which forwards it to the loader's load. The loader
 * lives in the companion, so every manager instance shares it.
 */
package app.image

import android.graphics.drawable.Drawable
import java.io.File

class ImageLoaderManager {
    companion object {
        @Volatile
        private var sInstance: ImageLoaderManager? = null

        val instance: ImageLoaderManager
            @JvmName("instance") get() {
                // Double-checked locking: the volatile field lets the unlocked first check skip
                // the lock once the field is set, and the second check stops two threads from both
                // constructing an instance.
                if (sInstance == null) {
                    synchronized(ImageLoaderManager::class.java) {
                        if (sInstance == null) {
                            sInstance = ImageLoaderManager()
                        }
                    }
                }
                return sInstance!!
            }

        @JvmStatic
        fun getInstance(): ImageLoaderManager = instance

        @JvmField
        var imageLoader: ImageLoader? = null
    }

    fun clear() {
        Companion.imageLoader?.clearMemory()
    }

    fun setDefaultImageLoader(imageLoader: ImageLoader?) {
        // A null argument is ignored, so a loader that is already set is kept.
        if (imageLoader != null) {
            Companion.imageLoader = imageLoader
        }
    }

    fun loadUrl(url: String?): LoadRequest {
        // Only builds the request; nothing is loaded until into is called.
        return LoadRequest().setUrl(url)
    }

    fun loadFile(file: File?): LoadRequest {
        return LoadRequest().setFile(file)
    }

    fun loadDrawable(drawable: Drawable?): LoadRequest {
        return LoadRequest().setDrawable(drawable)
    }

    fun display(loaderOptions: LoadRequest) {
        // Fails fast if no loader was ever set.
        val imageLoader = Companion.imageLoader
            ?: throw RuntimeException("you must init default image loader by method setDefaultImageLoader first!")
        imageLoader.load(loaderOptions)
    }
}
