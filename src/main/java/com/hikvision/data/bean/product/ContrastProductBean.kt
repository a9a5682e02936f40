package com.hikvision.data.bean.product

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product put on the compare list; one row per SKU.
 */
@Entity
data class ContrastProductBean(
    @PrimaryKey val skuID: Long,
    val proName: String?,
    val proTitle: String?,
    val proSubTitle: String?,
    val parentId: String?,
    var select: Boolean,
    val proIcon: String?,
    val proPrice: String?,
    val userType: String?
)
