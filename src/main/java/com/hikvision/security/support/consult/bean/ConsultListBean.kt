/*
 * Wraps one page of consult list items with its paging counters.
 */
package com.hikvision.security.support.consult.bean

class ConsultListBean(val totalCount: Int = 0, val pageSize: Int = 0, val currentPage: Int = 0) {
    var rows: ArrayList<ConsultListItemBean>? = null
        get() {
            if (field == null) {
                return ArrayList()
            } else {
                return field
            }
        }

    /**
     * For example, totalCount 7 and pageSize 5 give 7/5 + 1 = 2, so this is true from currentPage
     * 2 on.
     */
    fun isLoadEnd(): Boolean{
        return currentPage >= totalCount/pageSize + 1
    }
}
