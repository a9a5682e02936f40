/*
 * Carries one shipped product line through a Parcel. The secondary constructor reads the five
 * fields in exactly the order writeToParcel writes them, so adding or reordering a field must
 * change both.
 */
package com.hikvision.b2b.order.bean

import android.os.Parcel
import android.os.Parcelable

class LogisticProductBean : Parcelable {
    private var productSid: String? = null
    var productNum = 0
    var productPic: String? = null
    var productName: String? = null
    var productModel: String? = null

    constructor() {}
    constructor(parcel: Parcel) {
        productSid = parcel.readString()
        productNum = parcel.readInt()
        productPic = parcel.readString()
        productName = parcel.readString()
        productModel = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productSid)
        dest.writeInt(productNum)
        dest.writeString(productPic)
        dest.writeString(productName)
        dest.writeString(productModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin emits the static CREATOR field that the
     * Parcelable framework looks up to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<LogisticProductBean> {
        override fun createFromParcel(parcel: Parcel): LogisticProductBean {
            return LogisticProductBean(parcel)
        }

        override fun newArray(size: Int): Array<LogisticProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
