/*
 * Block state of a user, with times both as strings and as timestamps.
 */
package com.hikvision.ugc.bean

class BlockUserStatus(
    val blockTime: String,
    val blockStatus: Int,
    val unBlockTime: String,
    val blockTimestamp: Long,
    val remainTimestamp: Long,
)
