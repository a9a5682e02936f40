/*
 * Event carrying a user's block status code as a plain Int.
 */
package com.hikvision.ugc.bean

class BlockUserStatusEvent (
    val status: Int,
)
