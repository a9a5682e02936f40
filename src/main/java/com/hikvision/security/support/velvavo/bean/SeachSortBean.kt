/*
 * Pairs a key string with a desc string as one immutable value.
 */
package com.hikvision.security.support.velvavo.bean

data class SeachSortBean(
    val key: String,
    val desc: String
)
