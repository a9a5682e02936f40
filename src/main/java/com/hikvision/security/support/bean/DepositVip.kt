/*
 * Holds one deposit VIP option, with a mutable selected flag that starts false.
 */
package com.hikvision.security.support.bean

class DepositVip(
        val amount: Double,
        val id: Int,
        val name: String,
        val remark: String,
        val updateTime: String
) {

    /** 是否已选中 */
    var selected: Boolean = false

}
