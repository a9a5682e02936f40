/*
 * Holds a content item's view, like, download, favourite, comment and user counts, keyed by
 * contentId.
 */
package com.hikvision.quavinix.bean

data class ProgramStatistics(
    val contentId: Int,
    val pageViewCount: Int,
    val likeCount: Int,
    val pageDownloadCount: Int,
    val favouriteCount: Int,
    val commentCount: Int,
    val userViewCount: Int,
    val userDownloadCount: Int
)
