/*
 * Holds a favorited news item for a checkable list, typed by the news tab code.
 */
package com.hikvision.security.support.bean

import app.tab.TabType

class FavoriteInformation(
        val id: Int,
        val commentsQuantity: Int,
        val browseQuantity: Int
) : MultiCheckedItemEntity() {

    var picUrl: String? = null
        get() = field ?: ""
        private set

    /**
     * Null reads back as an empty string, and any other value comes back trimmed on each read.
     */
    var title: String? = null
        get() = field?.trim() ?: ""
        private set

    override fun getItemType() = TabType.NEWS.code

}
