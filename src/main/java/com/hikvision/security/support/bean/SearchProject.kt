/*
 * One page of project search results; unset rows read as an empty list.
 */
package com.hikvision.security.support.bean

class SearchProject(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {
    val rows: List<ProjectDetailRecommendProject>? = null
        get() = field ?: ArrayList()
}
