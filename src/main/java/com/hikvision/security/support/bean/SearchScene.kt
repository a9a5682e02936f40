/*
 * Holds one page of scene search results along with its paging counts.
 */
package com.hikvision.security.support.bean

class SearchScene(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {
    /**
     * When no rows are set, the getter returns a new empty list, so readers never get null.
     */
    var rows: List<SceneDetailRecommendScene>? = null
        get() = field ?: arrayListOf()
}
