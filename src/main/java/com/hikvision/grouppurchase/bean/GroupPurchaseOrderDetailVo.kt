/*
 * Holds one group-purchase order (receiver address, linked order and group-purchase ids, timing,
 * product list and prices) and passes it between Android components as a Parcel. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. A Parcel carries no field names, so the two sequences must stay
 * aligned field for field, or every later value shifts into the wrong property. The product list
 * is nested through GroupPurchaseProductVo's own Parcelable code, so that class's read and write
 * order matters here too.
 */
package com.hikvision.grouppurchase.bean

import android.os.Parcel
import android.os.Parcelable

class GroupPurchaseOrderDetailVo() : Parcelable {
    var id: Long = 0
    var sid: String = ""
    /**
     * Starts at -1 and keeps it until a value is assigned or read from a Parcel.
     */
    var status: Int = -1// 订单状态
    var addressType: Int = 0
    var receiverName: String = ""
    var receiverPhone: String = ""
    var receiverAddress: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
    var town: String = ""
    var address: String = ""
    var orderId: Long = 0
    var orderSid: String = ""
    var groupPurchaseId: Long = 0
    var groupPurchaseTitle: String = ""
    var groupPurchasePic: String = ""
    var groupPurchaseCurrentTime: Long = 0
    var groupPurchaseStartTime: Long = 0
    var groupPurchaseEndTime: Long = 0
    /**
     * Defaults to an empty list, so an order built with the no-argument constructor has no
     * products rather than null.
     */
    var groupPurchaseProducts: List<GroupPurchaseProductVo> = listOf()
    var price: Double = 0.0
    var participatorPrice: Double = 0.0
    var receiptsPrice: Double = 0.0
    var discountPrice: Double = 0.0
    var createTime: Long = 0
    var groupPurchaseSuccessTime: Long = 0
    var groupPurchaseStatus: Int = 0


    var gmtCreate: Long = 0

    /**
     * Writes in declaration order, ending with gmtCreate. Any new field must be added at the same
     * position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sid)
        parcel.writeInt(status)
        parcel.writeInt(addressType)
        parcel.writeString(receiverName)
        parcel.writeString(receiverPhone)
        parcel.writeString(receiverAddress)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(town)
        parcel.writeString(address)
        parcel.writeLong(orderId)
        parcel.writeString(orderSid)
        parcel.writeLong(groupPurchaseId)
        parcel.writeString(groupPurchaseTitle)
        parcel.writeString(groupPurchasePic)
        parcel.writeLong(groupPurchaseCurrentTime)
        parcel.writeLong(groupPurchaseStartTime)
        parcel.writeLong(groupPurchaseEndTime)
        // writeTypedList writes the list size and then each product through its own writeToParcel,
        // so the whole nested list is written inline at this point.
        parcel.writeTypedList(groupPurchaseProducts)
        parcel.writeDouble(price)
        parcel.writeDouble(participatorPrice)
        parcel.writeDouble(receiptsPrice)
        parcel.writeDouble(discountPrice)
        parcel.writeLong(createTime)
        parcel.writeLong(groupPurchaseSuccessTime)
        parcel.writeInt(groupPurchaseStatus)
        parcel.writeLong(gmtCreate)
    }

    /**
     * 0 means the parceled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared as a companion object named CREATOR, so Android's Parcelable machinery can find it
     * as the class's CREATOR when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<GroupPurchaseOrderDetailVo> {
        override fun createFromParcel(parcel: Parcel): GroupPurchaseOrderDetailVo {
            return GroupPurchaseOrderDetailVo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<GroupPurchaseOrderDetailVo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. readString may return null, so ?: ""
     * restores the non-null empty-string defaults.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        sid = parcel.readString() ?: ""
        status = parcel.readInt()
        addressType = parcel.readInt()
        receiverName = parcel.readString() ?: ""
        receiverPhone = parcel.readString() ?: ""
        receiverAddress = parcel.readString() ?: ""
        province = parcel.readString() ?: ""
        city = parcel.readString() ?: ""
        district = parcel.readString() ?: ""
        town = parcel.readString() ?: ""
        address = parcel.readString() ?: ""
        orderId = parcel.readLong()
        orderSid = parcel.readString() ?: ""
        groupPurchaseId = parcel.readLong()
        groupPurchaseTitle = parcel.readString() ?: ""
        groupPurchasePic = parcel.readString() ?: ""
        groupPurchaseCurrentTime = parcel.readLong()
        groupPurchaseStartTime = parcel.readLong()
        groupPurchaseEndTime = parcel.readLong()
        // Passes GroupPurchaseProductVo's companion CREATOR as the creator, which runs that
        // class's Parcel constructor once per element.
        groupPurchaseProducts = parcel.createTypedArrayList(GroupPurchaseProductVo)
        price = parcel.readDouble()
        participatorPrice = parcel.readDouble()
        receiptsPrice = parcel.readDouble()
        discountPrice = parcel.readDouble()
        createTime = parcel.readLong()
        groupPurchaseSuccessTime = parcel.readLong()
        groupPurchaseStatus = parcel.readInt()
        gmtCreate = parcel.readLong()
    }


}
