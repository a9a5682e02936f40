/*
 * Holds a user id with two cancellation times, either of which may be null.
 */
package com.hikvision.account.bean

class LoginStateBean(
    val centerUserId: String,
    val cancelTime: Long?,
    val restCancelTime: Long?,
)
