/*
 * Data holder for a package entry; every field except content has a default, so callers must
 * always pass content.
 */
package com.hikvision.security.support.bean

data class SelectionPackageBean(
    val comments: Int = 0,
    val price: Double = 0.0,
    val imageUrl: String = "",
    val browseNumber: Int = 0,
    val id: Int = 0,
    val title: String = "",
    val content: String?,
    val version: Int = 0
)
