/*
 * Stores access and refresh token fields as a Room entity keyed by id, with expires_in kept as
 * text.
 */
package com.hikvision.data.bean.account

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
open class TokenInfo {
    var access_token: String? = null

    var expires_in: String? = null

    @PrimaryKey
    var id: Int = 0

    var refresh_token: String? = null

    var scope: String? = null

    var token_type: String? = null
}
