/*
 * Wraps a server reply with a typed payload and optional paging totals. A code of 0 means success.
 */
package com.dalsabex.base.net.retrofit

import app.http.support.ApiResponse

/**
 * 服务器响应数据的基本封装。
 */
open class BaseResponse<T> : ApiResponse() {
    var data: T? = null
    var count: Int? = null// 总个数
        private set
    var pages: Int? = null // 总页数
        private set

    val isSuccess: Boolean
        get() {
            return code == 0
        }

    /**
     * Both totals must be present. A reply carrying only one of them counts as unpaged.
     */
    fun isPagingType(): Boolean = count != null && pages != null

    /**
     * 当前页是否分页结束
     */
    fun isPageEnd(pageNumber: Int): Boolean = pages == null || pageNumber >= pages!!
}
