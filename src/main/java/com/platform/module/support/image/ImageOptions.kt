package com.platform.module.support.image

import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/**
 * Glide request options the content screens start from.
 */
object ImageOptions {

    fun defaults(): Defaults = Defaults

    fun create(): RequestOptions = RequestOptions()

    object Defaults {
        /**
         * The drawable stands in while the image loads and when it fails.
         */
        fun placeholderOf(@DrawableRes resId: Int): RequestOptions = RequestOptions().placeholder(resId).error(resId)
    }
}
