/*
 * Holds one page of results together with the paging numbers used to tell whether more pages
 * exist.
 */
package com.dalsabex.base.bean

/**
 * 带翻页信息的数据.
 */
class PagingBaseBean<T>(
    /**
     * 总条数
     */
    val totalCount: Int,

    /**
     * 单页显示多少条
     */
    val pageSize: Int,

    /**
     * 当前页
     */
    val currentPage: Int
) {

    /**
     * Reading a null value yields a new empty list each time, but that list is not stored back
     * into the field.
     */
    var rows: List<T>? = null
        get() = field?: ArrayList()

    /**
     * 是否有更多
     */
    fun hasMore(): Boolean = currentPage * pageSize < totalCount

}
