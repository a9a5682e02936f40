package com.dalsabex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Image view that plays an animated GIF drawable; a still image is shown as it is.
 */
class GifImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    fun setGifResource(@DrawableRes resId: Int) {
        Glide.with(this).load(resId).into(this)
    }

    /** Stops the animation and clears the image, so a recycled row shows nothing. */
    fun stopGif() {
        Glide.with(this).clear(this)
    }

    fun stop() {
        stopGif()
    }
}
