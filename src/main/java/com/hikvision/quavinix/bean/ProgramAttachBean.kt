/*
 * Immutable record for one attachment, as listed in ProgramDetailBean.attachs; every field is
 * required and non-null.
 */
package com.hikvision.quavinix.bean

data class ProgramAttachBean(
    val id: Int,
    val contentId: Int,
    val sort: Int,
    val title: String,
    val attachType: String,
    val size: String,
    val url: String,
    val downloadCount: Int,
    val deleted: Int,
    val creator: String,
    val gmtCreate: String
)
