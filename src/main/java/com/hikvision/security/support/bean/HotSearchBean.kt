/*
 * Holds one hot-search entry, which counts as hot only when isHot equals 1.
 */
package com.hikvision.security.support.bean

data class HotSearchBean(
        //标题
        val title: String = "",
        //简介
        val describe: String = "",
        //是否热门
        val isHot: Int = 0

) {
    fun isHotFlag() = isHot == 1
}
