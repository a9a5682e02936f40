/*
 * Immutable record of a shop's profile and map position, with value equality and copy from the
 * data class; the coordinates are kept as strings.
 */
package com.hikvision.b2b.bean

data class ShopInfoBean(
        val address: String,
        val avatarUrl: String,
        val gmtCreate: Long,
        val gmtModify: Long,
        val id: Int,
        val mapLat: String,
        val mapLng: String,
        val phone: String,
        val title: String,
        val titleFull: String,
        val userGrade: Int,
        val userId: Int
)
