/*
 * Models a user that is parsed from JSON through @SerializedName keys and passed between Android
 * components as a Parcelable. Fields start with Chinese placeholder defaults, and two derived
 * properties turn the timestamp and the title into display strings. The id alone decides identity.
 * writeToParcel and the Parcel constructor share a fixed field order, and UgcUserDetailBean adds
 * its own fields after it.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import app.datetime.TimeFormatter
import app.richtext.StringUtils
import com.google.gson.annotations.SerializedName

/**
 * Open so that UgcUserDetailBean can inherit these fields and the leading part of the parcel
 * layout.
 */
open class UgcUserBean() : Parcelable {
    @SerializedName("userId")
    var id: Int = -1

    @SerializedName("name")
    var name = "匿名"

    @SerializedName("userRank")
    var title = "暂无介绍"

    @SerializedName("avatar")
    var userAvatar: String? = ""

    @SerializedName("userSynopsis")
    var profile = "暂无简介"

    @SerializedName("date")
    var actionDateMills: Long? = System.currentTimeMillis()

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("isVip")
    var isVip: Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. userType and actionDateMills go
     * through readValue so that a null survives the round trip.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        title = parcel.readString()
        userAvatar = parcel.readString()
        profile = parcel.readString()
        userType = parcel.readValue(Int::class.java.classLoader) as? Int
        actionDateMills = parcel.readValue(Long::class.java.classLoader) as? Long
        isVip = parcel.readInt()
    }

    /**
     * Two beans with the same id are equal whatever their other fields; hashCode is overridden
     * to match.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun equals(other: Any?): Boolean {
        if (other is UgcUserBean) {
            return other.id == this.id
        }
        // For any other type this falls back to Any's identity comparison.
        return super.equals(other)
    }

    val dateMessage: String
        get() = actionDateMills?.let { TimeFormatter.formatTime(actionDateMills!!) } ?: ""

    val titleMessage: String
        get() = if (StringUtils.hasText(title)) title else "暂无介绍"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(userAvatar)
        parcel.writeString(profile)
        parcel.writeValue(userType)
        parcel.writeValue(actionDateMills)
        parcel.writeInt(isVip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UgcUserBean> {
        override fun createFromParcel(parcel: Parcel): UgcUserBean {
            return UgcUserBean(parcel)
        }

        override fun newArray(size: Int): Array<UgcUserBean?> {
            return arrayOfNulls(size)
        }
    }
}
