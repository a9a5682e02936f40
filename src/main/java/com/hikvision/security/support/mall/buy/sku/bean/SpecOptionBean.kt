/*
 * Holds one spec option's id and name, passed between Android components as a Parcelable.
 */
package com.hikvision.security.support.mall.buy.sku.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SpecOptionBean(
    val id: Int,
    val name: String = ""
) : Parcelable {
    /**
     * Reads id and then name, in the order writeToParcel writes them; a null name in the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable.Creator that createTypedArrayList uses when it rebuilds lists of options.
     */
    companion object CREATOR : Parcelable.Creator<SpecOptionBean> {
        override fun createFromParcel(parcel: Parcel): SpecOptionBean {
            return SpecOptionBean(parcel)
        }

        override fun newArray(size: Int): Array<SpecOptionBean?> {
            return arrayOfNulls(size)
        }
    }

}
