/*
 * Parcelable tag model filled by Gson, with a selection flag and checks for hot status and for
 * creation within the last seven days.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import app.datetime.DateUtils
import com.google.gson.annotations.SerializedName

class Label() : Parcelable {
    var id = -1

    @SerializedName("title")
    var name = ""

    @SerializedName("hotStatus")
    var isHot = 0

    var choosed = false

    @SerializedName("gmtCreate")
    var createTime: String? = null//创建时间

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Throws if the parcel holds null for name.
        name = parcel.readString()!!
        isHot = parcel.readInt()
        choosed = parcel.readByte() != 0.toByte()
        createTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(isHot)
        parcel.writeByte(if (choosed) 1 else 0)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 判断是否为新标签
     */
    val isNew: Boolean
        get() {
            var isNew = false
            // The window is 7 * 24 * 3600 * 1000 = 604,800,000 ms; a null or empty createTime
            // counts as not new.
            if (!createTime.isNullOrEmpty() && System.currentTimeMillis() - DateUtils.parseDateTime(createTime) < 7 * 24 * 3600 * 1000) {
                isNew = true
            }
            return isNew
        }

    /**
     * 是否有热点状态
     */
    fun hasHotStatus(): Boolean {
        // Any positive hotStatus counts as hot; zero or negative does not.
        return isHot > 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(parcel)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }

}
