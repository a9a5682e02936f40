/*
 * A product line in a match order, parsed by Gson with configOrderId mapped to matchId, and
 * Parcelable so it can be passed between Android components. A Parcel is read back in sequence
 * with no field names, so writeToParcel and the Parcel constructor must handle the nineteen fields
 * in the same order and with matching types. CREATOR rebuilds instances through that constructor.
 */
package com.hikvision.matchlist.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 配单商品
 */
class MatchProductBean(
        val id: Int,
        val dealerAccess: Int,
        @SerializedName("configOrderId")
        val matchId:Long,//配单id
        val accountNo: String? = null,
        val shopSpuNo: String? = null,
        val skuNo: String,
        val spuNo: String,
        val price: Double,//不含税价
        val rate: Double,
        val ratePrice: Double,//含税价
        var quantity: Int,//商品数量
        var amount: Double? = null,//商品金额
        val productName: String? = null,
        val productModel: String? = null,
        val productImage: String? = null,
        val productCategory: String,
        var select: Boolean = false,
        val b2bType: String? = null,
        val boundStatus: Int = 0
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(dealerAccess)
        parcel.writeLong(matchId)
        parcel.writeString(accountNo)
        parcel.writeString(shopSpuNo)
        parcel.writeString(skuNo)
        parcel.writeString(spuNo)
        parcel.writeDouble(price)
        parcel.writeDouble(rate)
        parcel.writeDouble(ratePrice)
        parcel.writeInt(quantity)
        // writeValue is used because amount may be null. It stores a type tag before the value, so
        // readValue can return null, and the as? cast turns anything that is not a Double into
        // null.
        parcel.writeValue(amount)
        parcel.writeString(productName)
        parcel.writeString(productModel)
        parcel.writeString(productImage)
        parcel.writeString(productCategory)
        // select is stored as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeString(b2bType)
        parcel.writeInt(boundStatus)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Java see a static CREATOR field, which the Parcelable
     * mechanism looks up to recreate objects.
     */
    companion object CREATOR : Parcelable.Creator<MatchProductBean> {
        override fun createFromParcel(parcel: Parcel): MatchProductBean {
            return MatchProductBean(parcel)
        }

        /**
         * Returns a typed array of nulls of the requested size, used when whole arrays of these
         * objects are unparcelled.
         */
        override fun newArray(size: Int): Array<MatchProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
