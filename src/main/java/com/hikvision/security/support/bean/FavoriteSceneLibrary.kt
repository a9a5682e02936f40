/*
 * Holds a favorited scene-library record for a checkable list, typed by the scenes tab code; null
 * text reads as empty, and titles come back trimmed.
 */
package com.hikvision.security.support.bean

import app.tab.TabType

/**
 * 场景库
 */
class FavoriteSceneLibrary(

    val id: Int,
    val commentsQuantity: Int,
    val browseQuantity: Int,
    val tag: Int

) : MultiCheckedItemEntity() {


    /** 场景描述 */
    var description: String? = null
    get() = field ?: ""
    private set

    /** 场景图片地址 */
    var picUrl: String? = null
    get() = field ?: ""
    private set

    /** 场景名称 */
    var title: String? = null
    get() = field?.trim() ?: ""
    private set

    override fun getItemType() = TabType.SCENES.code

}
