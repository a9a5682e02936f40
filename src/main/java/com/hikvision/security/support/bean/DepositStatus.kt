package com.hikvision.security.support.bean

/**
 * 保证金状态
 */
class DepositStatus {
    //状态
    var status: Int = 0
    //套餐名称
    var vipName: String? = null
        get() = field ?: ""



}
