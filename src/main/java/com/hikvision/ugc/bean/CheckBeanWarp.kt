package com.hikvision.ugc.bean

/**
 * Paging wrapper; rows holds one page of CheckBean items.
 */
data class CheckBeanWarp (
    val totalCount: Int,// Total count of list
    val pageSize: Int, // Page size
    val currentPage: Int, // Current page
    val rows: ArrayList<CheckBean>
)
