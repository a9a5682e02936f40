/*
 * Holds one page of favorited news items; null rows read back as an empty list.
 */
package com.hikvision.security.support.bean

class FavoriteInformationData(
        val totalCount: Int,
        val pageSize: Int,
        val currentPage: Int
) {

    var rows: List<FavoriteInformation>? = null
        get() = field ?: arrayListOf()
        private set


}
