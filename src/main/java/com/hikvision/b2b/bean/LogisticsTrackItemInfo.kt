/*
 * One tracking step whose ftime text is parsed into timeStamp on demand, then formatted as date or
 * time strings.
 */
package com.hikvision.b2b.bean

import app.datetime.DateUtils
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
        // Parses again whenever ftime is non-null, so each getDate or getTime call re-reads ftime.
        if(ftime != null || timeStamp == null){
            timeStamp = DateUtils.parseDateTime(ftime)
        }
    }
    fun getDate() : String{
        getTimeStamp()
        // A null timeStamp gives an empty string.
        return timeStamp?.let { DateUtils.formatWithPattern(it, "yyyy/MM/dd") } ?: ""
    }
    fun getTime() : String{
        getTimeStamp()
        return timeStamp?.let { DateUtils.formatWithPattern(it, "HH:mm") } ?: ""
    }
}
