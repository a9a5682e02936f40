/*
 * Holds one price tier of a group purchase (a price and a count) together with display and state
 * flags, and formats the price compactly. The Parcel constructor reads the seven fields in the
 * same order writeToParcel writes them, with each boolean carried as a single byte.
 */
package com.hikvision.grouppurchase.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class GroupPurchaseStepPriceBean() : Parcelable {
    var price: Double = 0.0

    var num: Int = 0

    //是否显示蓝色框
    var showBg = false

    //是否显示深蓝背景
    var showDeepBg = false

    //达成起始条件
    var begin: Boolean = false

    //已售罄或拼团结束
    var finishedOrSellout: Boolean = false

    var sellout: Boolean = false

    /**
     * Below 10000 the price is cut to an integer, e.g. 9999.9 becomes "9999". From 10000 up it is
     * divided by 10000 and shown with one decimal and a "w" suffix: 15000 gives "1.5w", and 20000
     * gives "2.0w", which is trimmed to "2w".
     */
    val formatPrice: String
        get() {
            if (price < 10000) {
                return price.toInt().toString()
            }
            var ss = String.format(Locale.getDefault(), "%.1fw", price / 10000F)
            if (ss.endsWith(".0w"))
                ss = ss.replace(".0w", "w")
            return ss
        }

    /**
     * Writes price and num, then the five flags as one byte each. The order must match the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeInt(num)
        parcel.writeByte(if (showBg) 1 else 0)
        parcel.writeByte(if (showDeepBg) 1 else 0)
        parcel.writeByte(if (begin) 1 else 0)
        parcel.writeByte(if (finishedOrSellout) 1 else 0)
        parcel.writeByte(if (sellout) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupPurchaseStepPriceBean> {
        override fun createFromParcel(parcel: Parcel): GroupPurchaseStepPriceBean {
            return GroupPurchaseStepPriceBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupPurchaseStepPriceBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any non-zero byte restores a flag as true.
     */
    constructor(parcel: Parcel) : this() {
        price = parcel.readDouble()
        num = parcel.readInt()
        showBg = parcel.readByte() != 0.toByte()
        showDeepBg = parcel.readByte() != 0.toByte()
        begin = parcel.readByte() != 0.toByte()
        finishedOrSellout = parcel.readByte() != 0.toByte()
        sellout = parcel.readByte() != 0.toByte()
    }

}
