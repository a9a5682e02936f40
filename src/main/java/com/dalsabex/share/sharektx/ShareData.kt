package com.dalsabex.share.sharektx

/**
 * A web page to share: its address, title, one line of description and a thumbnail picture.
 */
data class ShareData(
    val url: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?
)
