package com.hikvision.security.support.bean

/**
 * 判断当前套餐是否可覆盖当前地址返回详情。
 */
data class PackageAddressAvailableResultBean(
        /**
         * 当前套餐能否覆盖当前地址。
         */
        val coverStatus: Boolean
)
