package com.hikvision.b2b.bean

import core.mobile.common.util.TimeUtils
import com.google.gson.annotations.SerializedName

data class LogisticsTrackItemInfo (
    @SerializedName("context") val info: String?  = "",
    val ftime: String?,
    val status: String?,
    val areaCode: String?,
    val areaName: String?
){
    @JvmField
    var timeStamp: Long?   = null
    // Parses ftime into timeStamp
    private fun getTimeStamp()  {
        // Parses again whenever ftime is present, so each getDate or getTime call re-parses it.
        if(ftime != null || timeStamp == null){
            timeStamp = TimeUtils.parseDateTime(ftime)
        }
    }
    /**
     * Returns an empty string when no timestamp is available.
     */
    fun getDate() : String{
        getTimeStamp()
        return timeStamp?.let { TimeUtils.formatMillToDateString(it, "yyyy/MM/dd") } ?: ""
    }
    /**
     * Formats the same timestamp as 24-hour hours and minutes.
     */
    fun getTime() : String{
        getTimeStamp()
        return timeStamp?.let { TimeUtils.formatMillToDateString(it, "HH:mm") } ?: ""
    }
}
