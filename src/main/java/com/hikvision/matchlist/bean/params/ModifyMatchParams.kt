package com.hikvision.matchlist.bean.params

/**
 * 编辑配单
 */
class ModifyMatchParams(
    val id: Int, // 配单ID
    val name: String? = null,
    val designCompany: String? = null,
    val remark: String? = null
)
