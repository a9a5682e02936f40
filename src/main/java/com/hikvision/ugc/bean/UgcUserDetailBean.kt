/*
 * Extends the user model with follow, fan and visitor counts, status flags, mobile and liveId, all
 * parsed from JSON keys and carried as a Parcelable. Its parcel layout is the base bean's fields
 * followed by its own. In both directions the parent constructor or parent writeToParcel therefore
 * runs first.
 */
package com.hikvision.ugc.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UgcUserDetailBean : UgcUserBean {
    @SerializedName("isForceFollow")
    var isForceFollow: Int = 0

    @SerializedName("isFollow")
    var isFollow = -1

    @SerializedName("attentionCount")
    var followNumber = 0

    @SerializedName("fansCount")
    var fansNumber = 0

    @SerializedName("visitorCount")
    var vistorNumber = 0

    @SerializedName("blockStatus")
    var blockStatus = 0

    @SerializedName("userStatus")
    var userStatus = 0

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("liveId")
    var liveId: Int? = null

    constructor() : super()

    /**
     * Reads its own fields after the base ones, in writeToParcel's order rather than declaration
     * order. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : super(parcel) {
        followNumber = parcel.readInt()
        fansNumber = parcel.readInt()
        vistorNumber = parcel.readInt()
        isFollow = parcel.readInt()
        blockStatus = parcel.readInt()
        userStatus = parcel.readInt()
        isForceFollow = parcel.readInt()
        mobile = parcel.readString()
        // liveId is written with writeValue, so a null liveId reads back as null.
        liveId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(followNumber)
        parcel.writeInt(fansNumber)
        parcel.writeInt(vistorNumber)
        parcel.writeInt(isFollow)
        parcel.writeInt(blockStatus)
        parcel.writeInt(userStatus)
        parcel.writeInt(isForceFollow)
        parcel.writeString(mobile)
        // writeInt cannot hold null, so liveId goes through writeValue to keep a missing value.
        parcel.writeValue(liveId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A separate CREATOR so that unparcelling yields a UgcUserDetailBean instead of the base type.
     */
    companion object CREATOR : Parcelable.Creator<UgcUserDetailBean> {
        override fun createFromParcel(parcel: Parcel): UgcUserDetailBean {
            return UgcUserDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<UgcUserDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
