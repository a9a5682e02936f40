/*
 * Models one tree node; children holds nodes of the same type, so the tree can nest to any depth.
 */
package com.hikvision.security.support.velvavo.bean

data class SeachNodeBean(
    val id: Int,
    val pid: Int,
    val level: Int,
    val industryName: String,
    val firstIndustryName: Any,
    val sort: Any,
    val content: Any,
    val imgUrl: Any,
    val industryStatus: Any,
    val modifiedNo: Any,
    val gmtModified: Any,
    val children: List<SeachNodeBean>
)
