/*
 * Holds a label and its category, each as an id and a name, and flattens it into an Android
 * Parcel; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable

data class PostLabelBody(
    val labelId: Int,
    val labelName: String,
    val labelCategoryId: Int,
    val labelCategoryName: String,
):Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them; a null string is read back as empty
     * text, never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(labelId)
        parcel.writeString(labelName)
        parcel.writeInt(labelCategoryId)
        parcel.writeString(labelCategoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostLabelBody> {
        override fun createFromParcel(parcel: Parcel): PostLabelBody {
            return PostLabelBody(parcel)
        }

        override fun newArray(size: Int): Array<PostLabelBody?> {
            return arrayOfNulls(size)
        }
    }
}
