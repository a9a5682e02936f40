package com.dalsabex.share.sharektx

/**
 * What a share sends: the page link, its title and description, and the thumbnail image URL.
 */
data class ShareData(
    val url: String = "",
    val title: String = "",
    val desc: String = "",
    val imgUrl: String = ""
)
