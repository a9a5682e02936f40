package com.hikvision.security.support.bean

/**
 * 解决方案
 */
data class SolutionInfo(
    val id: Int = 0,
    val title: String? = null,
    val picUrl: String? = null,
    val tag: Int = 0
)
