/*
 * Scene summary whose defaults let SceneInfo() build an all-empty instance.
 */
package com.hikvision.security.support.bean

data class SceneInfo(
    val id: Int = 0,
    val title: String? = null,
    val picUrl: String? = null,
    val tag: Int = 0
)
