/*
 * Holds the counters for one post, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Each counter is a nullable Int, so a value may be absent both in JSON and in a
 * parcel. writeToParcel and the Parcel constructor move the eight values in one fixed order, and
 * CREATOR rebuilds instances from that order.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostCountBean(
    @SerializedName("attachCount")
    val graphicCount: Int? = 0,
    val itemCount: Int? = 0,
    val browseCount: Int? = 0,
    @SerializedName("likeCount")
    var praiseCount: Int? = 0,
    var downloadCount: Int? = 0,
    var commentCount: Int? = 0,
    val collectCount: Int? = 0,
    var shareCount: Int? = 0
) : Parcelable {
    /**
     * Reads the eight values in the same order writeToParcel writes them. readValue returns null
     * where writeValue wrote null, and as? Int turns any other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(graphicCount)
        parcel.writeValue(itemCount)
        parcel.writeValue(browseCount)
        parcel.writeValue(praiseCount)
        parcel.writeValue(downloadCount)
        parcel.writeValue(commentCount)
        parcel.writeValue(collectCount)
        parcel.writeValue(shareCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostCountBean> {
        override fun createFromParcel(parcel: Parcel): PostCountBean {
            return PostCountBean(parcel)
        }

        override fun newArray(size: Int): Array<PostCountBean?> {
            return arrayOfNulls(size)
        }
    }
}
