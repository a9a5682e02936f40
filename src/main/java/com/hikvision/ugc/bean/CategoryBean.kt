/*
 * A category with its id, name and topic labels, made Parcelable so it can travel between
 * components. In JSON, availTopicNum maps to restrict and topicResponseList maps to labelList.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryBean(
    val id: Int,
    val name: String,
    @SerializedName("availTopicNum")
    val restrict: Int = 1,
    @SerializedName("topicResponseList")
    val labelList: List<Label>
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, so changing either method means
     * changing both. The !! throws if name or the label list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createTypedArrayList(Label)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(restrict)
        // Read back through Label's companion creator in the parcel constructor.
        parcel.writeTypedList(labelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(parcel: Parcel): CategoryBean {
            return CategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<CategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
