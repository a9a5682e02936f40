/*
 * Holds a favorited scene video for a checkable list, typed by the scene video-type code; a null
 * cover, title or URL reads as empty, and titles come back trimmed.
 */
package com.hikvision.security.support.bean

import favorites.video.view.VideoType

/**
 * 场景库视频
 */
class FavoritesSceneVideo(
    val id: Int,
    val commentsQuantity: Int,
    val browseQuantity: Int,
    val duration: Int
) : MultiCheckedItemEntity() {

    /** 封面url */
    var picUrl: String? = null
        get() = field ?: ""
        private set

    /** 视频标题 */
    var title: String? = null
        get() = field?.trim() ?: ""
        private set

    /** 视频url地址 */
    var videoUrl: String? = null
        get() = field ?: ""
        private set

    override fun getItemType() = VideoType.SCENES.code

}
