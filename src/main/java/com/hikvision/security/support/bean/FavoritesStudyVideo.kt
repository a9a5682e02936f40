/*
 * Holds one study video for a multi-check list, with item type set to the STUDY video code.
 */
package com.hikvision.security.support.bean

import favorites.video.view.VideoType

class FavoritesStudyVideo(
        val id: Int,
        val commentsQuantity: Int,
        val browseQuantity: Int,
        val duration: Int
) : MultiCheckedItemEntity() {

    private var picUrl: String? = null

    private var title: String? = null

    private var videoUrl: String? = null

    override fun getItemType() = VideoType.STUDY.code

    fun getVideoUrl(): String? = videoUrl ?: ""

    /**
     * A null title reads as an empty string, and a set title comes back trimmed.
     */
    fun getTitle(): String? = title?.trim() ?: ""

    fun getPicUrl(): String? = picUrl ?: ""
}
