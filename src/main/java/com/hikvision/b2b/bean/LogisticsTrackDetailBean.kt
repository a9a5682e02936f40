/*
 * Gson fills this from JSON, mapping keys com and nu to logisticCode and logisticNum; data lists
 * track entries.
 */
package com.hikvision.b2b.bean

import com.google.gson.annotations.SerializedName

data class LogisticsTrackDetailBean(
    @SerializedName("com") val logisticCode: String?,  // 物流公司代号
    @SerializedName("nu") var logisticNum: String?, // 物流单号
    var logisticName: String?,
    val data: List<LogisticsTrackItemInfo>?,
    val state: String?
)
