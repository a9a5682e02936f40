package com.hikvision.product.widget.productGallery.json

/**
 * Description 图库图片对象
 */
data class GalleryImageBean(
  val url: String = ""
)
