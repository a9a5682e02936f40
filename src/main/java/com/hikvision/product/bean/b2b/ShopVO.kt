/*
 * Immutable data holder for a shop record: address, map coordinates, phone, titles, timestamps,
 * user id and grade.
 */
package com.hikvision.product.bean.b2b

data class ShopVO(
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
