/*
 * Holds one shop record; coordinates are kept as strings, create and modify times as Longs, and
 * title is the only non-nullable text field, defaulting to empty.
 */
package com.hikvision.security.support.b2b.bean

data class ShopVoBean(
    var mapLng: String? = null,
    var address: String? = null,
    var gmtModify: Long = 0,
    var avatarUrl: String? = null,
    var phone: String? = null,
    //用户等级id
    var userGrade: Int = 0,
    var mapLat: String? = null,
    var id: Int = 0,
    var titleFull: String? = null,
    var gmtCreate: Long = 0,
    var title: String = "",
    var userId: Int = 0
)
