/*
 * Describes the author shown on a post detail, filled from JSON by Gson with placeholder defaults
 * for missing text, and passed between components as a Parcelable. Two getters turn the stored
 * title and timestamp into display strings. Identity for equals and hashCode rests on id alone.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.richtext.StringUtils
import app.datetime.TimeFormatter

class PostDetailUserBean : Parcelable {

    @SerializedName("id")
    var id: Int = -1

    @SerializedName("name")
    var name: String = "匿名"

    @SerializedName("userRank")
    var title: String = "暂无介绍"

    val titleMessage: String
        get() = if (StringUtils.hasText(title)) title else "暂无介绍"

    @SerializedName("avatar")
    var userAvatar: String? = ""

    @SerializedName("userSynopsis")
    var profile: String = "暂无简介"

    val dateMessage: String
        get() {
            // A null timestamp yields an empty string instead of a formatted time.
            val mills = actionDateMills
            if (mills != null) {
                return TimeFormatter.formatTime(mills)
            }
            return ""
        }

    /**
     * 服务端时间戳
     */
    @SerializedName("date")
    var actionDateMills: Long? = System.currentTimeMillis()

    @SerializedName("userType")
    var userType: Int? = null

    @SerializedName("isVip")
    var isVip: Int = 0

    constructor()

    /**
     * Reads in the order writeToParcel writes. A null string keeps the default for name, title and
     * profile, but userAvatar takes the null as is.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString() ?: name
        title = parcel.readString() ?: title
        userAvatar = parcel.readString()
        profile = parcel.readString() ?: profile
        userType = parcel.readValue(Int::class.java.classLoader) as? Int
        actionDateMills = parcel.readValue(Long::class.java.classLoader) as? Long
        isVip = parcel.readInt()
    }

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

    /**
     * Two users are equal here only when the other object is a PostDetailUserBean with the same id;
     * otherwise identity equality applies.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PostDetailUserBean) {
            other.id == this.id
        } else {
            super.equals(other)
        }
    }

    /**
     * Returns id so that beans equal under equals share a hash. Every bean left at the default id
     * of -1 compares equal to the others.
     */
    override fun hashCode(): Int {
        return id
    }

    companion object CREATOR : Parcelable.Creator<PostDetailUserBean> {
        override fun createFromParcel(parcel: Parcel): PostDetailUserBean {
            return PostDetailUserBean(parcel)
        }

        override fun newArray(size: Int): Array<PostDetailUserBean?> {
            return arrayOfNulls(size)
        }
    }

}
