/*
 * Mutable image record whose clear() resets url, local path and type to defaults.
 */
package com.hikvision.account.bean

class ImageWarpInfo {
    var url: String = ""
    var localePath: String = ""
    var type: Int = 0

    /**
     * 清空所有数据
     */
    fun clear() {
        url = ""
        localePath = ""
        type = 0
    }
}
