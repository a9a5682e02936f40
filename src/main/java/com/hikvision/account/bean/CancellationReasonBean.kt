/*
 * Pairs a reason string with a mutable selection flag that starts false.
 */
package com.hikvision.account.bean

class CancellationReasonBean(
    val reason: String,
    var selected: Boolean = false
)
