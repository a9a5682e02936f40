/*
 * Carries a title and a description between Android components by writing both strings to a Parcel
 * and building a new instance back from it through CREATOR.
 */
package com.hikvision.account.bean

import android.os.Parcel
import android.os.Parcelable

class CancellationFailBean(val title: String, var desc: String) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, title then desc, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationFailBean> {
        override fun createFromParcel(parcel: Parcel): CancellationFailBean {
            return CancellationFailBean(parcel)
        }

        override fun newArray(size: Int): Array<CancellationFailBean?> {
            return arrayOfNulls(size)
        }
    }
}
