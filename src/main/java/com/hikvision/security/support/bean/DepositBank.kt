/*
 * Carries a bank branch (code, name, city, country) between screens as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, because each readString returns the
 * next value that was written.
 */
package com.hikvision.security.support.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A bank branch a deposit refund can be paid to; passed between screens as a Parcelable.
 */
data class DepositBank(
    var bankCode: String = "",
    var bankName: String = "",
    var city: String = "",
    var country: String = ""
) : Parcelable {

    /**
     * A null read, coming from a field that was written as null, becomes an empty string so the
     * non-null properties always hold a value.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
        parcel.writeString(city)
        parcel.writeString(country)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DepositBank> {
        override fun createFromParcel(parcel: Parcel): DepositBank = DepositBank(parcel)

        override fun newArray(size: Int): Array<DepositBank?> = arrayOfNulls(size)
    }
}
