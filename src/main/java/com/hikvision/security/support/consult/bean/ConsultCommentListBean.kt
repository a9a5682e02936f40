/*
 * Wraps one page of comments with its paging counters, and rows reads as an empty list when unset.
 */
package com.hikvision.security.support.consult.bean

class ConsultCommentListBean(val totalCount: Int = 0, val pageSize: Int = 0, val currentPage: Int = 0) {
    var rows: List<ConsultCommentsBean>? = null
        get() {
            if (field == null) {
                return ArrayList()
            } else {
                return field
            }
        }

    /**
     * With totalCount 25 and pageSize 10, integer division gives 2 + 1 = 3, so this is true once
     * currentPage reaches 3.
     */
    fun isLoadEnd(): Boolean{
        return currentPage >= totalCount/pageSize + 1
    }
}
