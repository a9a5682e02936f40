/*
 * Holds one page of favorited posters, and reads null rows and null poster text as empty values.
 */
package com.hikvision.security.support.bean

class FavoriteHotPosterData(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int
) {

    /**
     * A null field reads back as a new empty list, so callers need no null check.
     */
    var rows: List<FavoriteHotPoster>? = null
        get() = field ?: arrayListOf()
        private set

    class FavoriteHotPoster(
        val id: Int,
        val commentsQuantity: Int,
        val browseQuantity: Int,
        var checked: Boolean
    ) {
        var picUrl: String? = null
            get() = field ?: ""

        var picHeight: Int = 0

        var title: String? = null
            get() = field ?: ""

    }

}
