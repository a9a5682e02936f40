/*
 * Holds one page of records; unset data reads as a fresh empty list.
 */
package com.hikvision.security.support.bean

/**
 * 保证金记录
 */
class DepositRecordData {
    var data: List<DepositRecord>? = null
        get() = field ?: ArrayList()
    var pageIndex: Int = 0
    var pageSize: Int = 0
    var totalRecord: Int = 0


}
