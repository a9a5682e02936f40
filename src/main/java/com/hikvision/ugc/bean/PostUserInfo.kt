/*
 * Holds a post author's id, avatar URL, name and timestamp, filled from the JSON keys named in
 * SerializedName and passed between Android components as a Parcelable. The parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import app.datetime.TimeFormatter
import com.google.gson.annotations.SerializedName

data class PostUserInfo(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("avatar")
    val picUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("date")
    val dateMills: Long? = System.currentTimeMillis(),
) : Parcelable {

    /**
     * Empty when dateMills is null, otherwise formatted by TimeFormatter again on each access.
     */
    val dateMessage: String
        get() = if (dateMills != null) TimeFormatter.formatTime(dateMills) else ""

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * The order must match the parcel constructor, and writeValue keeps a null Long apart from
     * zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(picUrl)
        parcel.writeString(name)
        parcel.writeValue(dateMills)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostUserInfo> {
        override fun createFromParcel(parcel: Parcel): PostUserInfo {
            return PostUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<PostUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
