/*
 * Carries a region code, name and selection flag between Android components as a Parcelable.
 */
package com.dalsabex.address.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectRegionBean(
    val regionCode:String="",
    val regionName:String="",
    var select:Boolean,
):Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them; the !! throws if a null string
     * comes back.
     */
    constructor(parcel:Parcel):this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )
    override fun writeToParcel(parcel:Parcel, flags:Int) {
        parcel.writeString(regionCode)
        parcel.writeString(regionName)
        // The flag is written as one byte, 1 for true, and any nonzero byte reads back as true.
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents()=0

    companion object CREATOR:Parcelable.Creator<SelectRegionBean>{
        override fun newArray(size:Int)=arrayOfNulls<SelectRegionBean>(size)

        override fun createFromParcel(parcel:Parcel)=SelectRegionBean(parcel)
    }
}
