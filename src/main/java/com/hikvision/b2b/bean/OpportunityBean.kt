/*
 * Wraps one lottery id as a Parcelable, so it can be written to an Android Parcel and rebuilt from
 * it.
 */
package com.hikvision.b2b.bean

import android.os.Parcel
import android.os.Parcelable

data class OpportunityBean(
    val lotteryId: Long
) : Parcelable {
    /**
     * Reads back the single long that writeToParcel writes; both sides must keep the same field
     * order.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lotteryId)
    }

    override fun describeContents(): Int {
        // Zero signals that no file descriptors are carried.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpportunityBean> {
        override fun createFromParcel(parcel: Parcel): OpportunityBean {
            return OpportunityBean(parcel)
        }

        override fun newArray(size: Int): Array<OpportunityBean?> {
            return arrayOfNulls(size)
        }
    }
}
