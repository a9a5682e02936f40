/*
 * Carries a prize quantity and prize type for one task id.
 */
package com.hikvision.b2b.bean

data class GrantPrizeData(val quantity: Int, val prizeType: Int, val taskId: Int)
