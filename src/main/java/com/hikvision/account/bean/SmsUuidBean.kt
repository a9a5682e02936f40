/*
 * Data class wrapping a single smsUuid string, with generated equality and copy.
 */
package com.hikvision.account.bean

data class SmsUuidBean(
    val smsUuid: String
)
