/*
 * One page of scene comments plus its paging counts.
 */
package com.hikvision.security.support.bean

import com.hikvision.quavinix.bean.SceneDetailComment

class SceneCommentsData(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {
    /**
     * Unset rows read as an empty list.
     */
    val rows: List<SceneDetailComment>? = null
        get() = field ?: ArrayList()
}
