/*
 * Holds a favorited project-library record for a checkable list, typed by the projects tab code;
 * null text reads as empty, and titles come back trimmed.
 */
package com.hikvision.security.support.bean

import app.tab.TabType

/**
 * 项目库收藏记录实体
 */
class FavoriteProjectLibrary(
    val id: Int,
    val commentsQuantity: Int,
    val browseQuantity: Int,
    val tag: Int

) : MultiCheckedItemEntity() {

    /**
     * The no-argument constructor sets id and every counter, including tag, to 1.
     */
    constructor() : this(1, 1, 1, 1)

    /** 项目描述 */
    var description: String? = null
    get() = field ?: ""
    private set

    /** 项目图片地址 */
    var picUrl: String? = null
    get() = field ?: ""
    private set

    /** 项目名称 */
    var title: String? = null
    get() = field?.trim() ?: ""
    private set

    override fun getItemType() = TabType.PROJECTS.code

}
