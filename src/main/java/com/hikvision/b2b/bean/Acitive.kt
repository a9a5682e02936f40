/*
 * Immutable record of a titled item: summary, content, shop id, top flag, timestamps.
 */
package com.hikvision.b2b.bean

data class Acitive(
    val summary: String,
    val dateStr: String,
    val gmtModify: Long,
    val isTop: Int,
    val createDateStr: String,
    val id: Int,
    val shopId: Int,
    val gmtCreate: Long,
    val title: String,
    val content: String
)
