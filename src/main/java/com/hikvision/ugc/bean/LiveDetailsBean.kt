/*
 * Parcelable holder for one live stream's address, text, cover, id, duration and status, passed
 * between components by parcel.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:直播详情
 */
class LiveDetailsBean() : Parcelable {
    var liveUrl: String = ""    //直播地址
    var liveTitle: String = ""  //直播主题
    var liveDescription: String = ""  //直播描述文案
    var liveThumbUrl: String = ""   //直播封面
    var liveId: Int = 0         //直播ID
    var duration: Int = 0       //直播时长
    var liveStatus: Int = 0     //直播状态

    /**
     * Only liveId, duration, liveStatus and liveUrl travel through the parcel, read in the order
     * writeToParcel writes them; title, description and cover come back as empty strings.
     */
    constructor(parcel: Parcel) : this() {
        liveId = parcel.readInt()
        duration = parcel.readInt()
        liveStatus = parcel.readInt()
        liveUrl = parcel.readString()!!
    }


    /**
     * Write order here must stay in step with the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(liveId)
        parcel.writeInt(duration)
        parcel.writeInt(liveStatus)
        parcel.writeString(liveUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveDetailsBean> {
        override fun createFromParcel(parcel: Parcel): LiveDetailsBean {
            return LiveDetailsBean(parcel)
        }

        override fun newArray(size: Int): Array<LiveDetailsBean?> {
            return arrayOfNulls(size)
        }
    }


}
