/*
 * Room row pairing a live room with a user. The pair is the composite key.
 */
package com.hikvision.data.bean.ugc

import androidx.room.Entity

@Entity(primaryKeys = ["liveId", "userId"])
data class LiveRoomDecryptHistory(
    val liveId: Long,
    val userId: Long
)
