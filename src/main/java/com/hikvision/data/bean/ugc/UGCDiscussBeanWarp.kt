/*
 * Carries one page of discussion posts plus its paging totals.
 */
package com.hikvision.data.bean.ugc

data class UGCDiscussBeanWarp(
    val totalCount: Int,
    val pageSize: Int,
    val currentPage: Int,
    val rows: List<UGCDiscussBean>
)
