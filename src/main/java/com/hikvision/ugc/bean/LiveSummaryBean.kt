/*
 * Holds one live session's summary. It is filled from JSON through Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor write and
 * read the same twelve fields in the same order and types, and CREATOR rebuilds instances through
 * that constructor. getLiveDuraion turns the start and end timestamps into a length in seconds.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LiveSummaryBean() : Parcelable{
    var liveId:Long=0L
    var startAt:Long = System.currentTimeMillis()
    var endAt:Long=0L
    var liveTime:Long = System.currentTimeMillis()
    // 直播状态，（0-未开播 1-准备中 2-已开播 3-已关闭，4-已暂停）
    @SerializedName("liveStatus")
    var status:Int =0
    var fansCount:Int=0
    var description:String? = null
    //直播准入（1-无门槛 2-权益过滤）
    var accessType:Int=0

    // roomMutedStatus：直播间是否被禁言，1：未禁言，2：被禁言
    @SerializedName("roomMutedStatus")
    var roomMutedStatus:Int = 1
    // userMutedStatus：用户是否被禁言，1：未禁言，2：被禁言
    @SerializedName("userMutedStatus")
    var userMutedStatus:Int = 1

    @SerializedName("playVideoUrl")
    var liveUrl: String? = null
    @SerializedName("invitationUrl")
    var invitationUrl: String = ""

    /**
     * Gives whole seconds between startAt and endAt, or 0 when endAt is not later; e.g. startAt
     * 1000 and endAt 62500 give 61, and the default endAt of 0 gives 0.
     */
    fun getLiveDuraion():Long{
        return if(endAt <= startAt) 0 else (endAt - startAt) / 1000
    }

    /**
     * Writes must keep the exact order and types read back in the Parcel constructor; a field
     * added here must be added at the same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(liveId)
        parcel.writeLong(startAt)
        parcel.writeLong(endAt)
        parcel.writeLong(liveTime)
        parcel.writeInt(status)
        parcel.writeInt(fansCount)
        parcel.writeString(description)
        parcel.writeInt(accessType)
        parcel.writeInt(roomMutedStatus)
        parcel.writeInt(userMutedStatus)
        parcel.writeString(liveUrl)
        parcel.writeString(invitationUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        liveId = parcel.readLong()
        startAt = parcel.readLong()
        endAt = parcel.readLong()
        liveTime = parcel.readLong()
        status = parcel.readInt()
        fansCount = parcel.readInt()
        description = parcel.readString()
        accessType = parcel.readInt()
        roomMutedStatus = parcel.readInt()
        userMutedStatus = parcel.readInt()
        liveUrl = parcel.readString()
        invitationUrl = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<LiveSummaryBean> {
        override fun createFromParcel(parcel: Parcel): LiveSummaryBean {
            return LiveSummaryBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveSummaryBean?> {
            return arrayOfNulls(size)
        }
    }
}
