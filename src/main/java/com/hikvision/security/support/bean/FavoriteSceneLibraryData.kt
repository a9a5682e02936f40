/*
 * Holds one page of favorited scene-library records; null rows read back as an empty list.
 */
package com.hikvision.security.support.bean

/**
 * 场景库收藏数据实体类
 */
class FavoriteSceneLibraryData(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {

    var rows: List<FavoriteSceneLibrary>? = null
        get() = field ?: arrayListOf()
        private set


}
