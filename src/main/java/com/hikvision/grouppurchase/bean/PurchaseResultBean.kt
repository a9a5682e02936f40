/*
 * Carries a purchase result (id, creation time, sid) between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same order, Int then Long then String,
 * because a Parcel reads its values back by position.
 */
package com.hikvision.grouppurchase.bean

import android.os.Parcel
import android.os.Parcelable

data class PurchaseResultBean constructor(
    val id: Int,
    val gmtCreate: Long,
    val sid: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeLong(gmtCreate)
        writeString(sid)
    }

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readLong(), parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<PurchaseResultBean> {
        override fun createFromParcel(parcel: Parcel): PurchaseResultBean {
            return PurchaseResultBean(parcel)
        }

        override fun newArray(size: Int): Array<PurchaseResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
