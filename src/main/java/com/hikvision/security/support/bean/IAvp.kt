/*
 * Lists the title, type, image and browse and comment counts that each searchable item supplies.
 */
package com.hikvision.security.support.bean

/**
 * AVP搜索库基本信息
 */
interface IAvp {

    fun getAvpTitle(): String

    fun getAvpType(): Int

    fun getAvpImageUrl(): String

    fun getAvpBrowserNum(): Int

    fun getAvpCommentNum(): Int
}
