/*
 * Holds one page of favorited project-library records; a null rows list reads back as empty.
 */
package com.hikvision.security.support.bean

/**
 * 项目库数据集合实体
 */
class FavoriteProjectLibraryData(
        val totalCount: Int,
        val pageSize: Int,
        val currentPage: Int
) {

    var rows: List<FavoriteProjectLibrary>? = null
        get() = field ?: arrayListOf()
        private set


}
