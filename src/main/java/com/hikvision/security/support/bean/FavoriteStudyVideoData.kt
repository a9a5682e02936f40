/*
 * Holds one page of favorited study videos; null rows read back as an empty list.
 */
package com.hikvision.security.support.bean

/**
 * 学习收藏视频
 */
class FavoriteStudyVideoData(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {

    var rows: List<FavoritesStudyVideo>? = null
        get() = field ?: arrayListOf()
        private set

}
