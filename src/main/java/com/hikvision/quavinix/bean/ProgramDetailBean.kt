/*
 * Immutable detail record for one program, holding its attachments, goods groups and statistics;
 * likeStatus is its only nullable field.
 */
package com.hikvision.quavinix.bean

data class ProgramDetailBean(
    val contentId: Int,
    val title: String,
    val content: String,
    val mainPicUrl: String,
    val labels: List<String>,
    val gmtModified: String,
    val attachs: List<ProgramAttachBean>,
    val goods: List<ProgramGood>,
    val statistics: ProgramStatistics,
    val likeStatus: Int?,
    val favouriteStatus: Int
)
