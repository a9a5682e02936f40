/*
 * Holds a message id and type; title reads as "" whenever it is unset or null.
 */
package com.hikvision.hikhome.bean

class B2bMessageBean(
        val id: String,//资讯ID
        val type: Int//资讯类型
) {
    var title: String? = null
        get() = field ?: ""
}
