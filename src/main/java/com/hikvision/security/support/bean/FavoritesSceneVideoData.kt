/*
 * Holds one page of favorited scene videos; null rows read back as an empty list.
 */
package com.hikvision.security.support.bean

/**
 * 场景库视频数据集合
 */
class FavoritesSceneVideoData(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {

    var rows: List<FavoritesSceneVideo>? = null
        get() = field ?: arrayListOf()
        private set

}
