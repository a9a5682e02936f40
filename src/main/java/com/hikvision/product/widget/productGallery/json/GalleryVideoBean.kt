/*
 * Holds one gallery video, which counts as playable only when source is non-empty, as setMedia
 * checks.
 */
package com.hikvision.product.widget.productGallery.json

import android.text.TextUtils

/**
 * Description 图库视频对象
 */
data class GalleryVideoBean(
  val source: String = "",
  val duration: Long = 0,
  val firstFrame: String = "",
  val title: String = "商品详情",
  val size: Float = 0.0f
) {
  fun isValid(): Boolean {
    return !TextUtils.isEmpty(source)
  }
}
