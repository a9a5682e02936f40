/*
 * Room table row holding a user's integer status, keyed by id.
 */
package com.hikvision.data.bean.account

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class UserStatusInfo(
    @PrimaryKey
    var id:Int=0,
    /**
     *用户状态
     */
    var userStatus:Int=0
) {
    /**
     * Room skips this no-argument constructor; it builds rows through the primary one.
     */
    @Ignore
    constructor() : this(0)
}
