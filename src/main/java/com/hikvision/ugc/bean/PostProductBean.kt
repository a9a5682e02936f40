/*
 * Describes a product attached to a post, with every field optional and Gson mapping the item JSON
 * keys, and moves between Android components as a Parcel in one fixed field order.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *@description UGC新增商品
 */
data class PostProductBean(
        @SerializedName("itemId")
        val itemId: Int? = null,
        @SerializedName("itemImage")
        val picUrl: String? = null,
        @SerializedName("itemTitle")
        val productName: String? = null,
        @SerializedName("itemSubTitle")
        val productSpec: String? = null,
        @SerializedName("source")
        val source: String? = null
) : Parcelable {
    /**
     * readValue is used instead of readInt so a null itemId survives the round trip; the safe cast
     * yields null if the stored value is not an Int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * writeValue tags itemId with its type so null can be recorded; the string order must match
     * the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeString(picUrl)
        parcel.writeString(productName)
        parcel.writeString(productSpec)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostProductBean> {
        override fun createFromParcel(parcel: Parcel): PostProductBean {
            return PostProductBean(parcel)
        }

        override fun newArray(size: Int): Array<PostProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
