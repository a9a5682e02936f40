/*
 * Carries one shipment record, with its products as a nested list, through a Parcel. Fields are
 * read back in the same order they are written, and the nested list is read with
 * LogisticProductBean.CREATOR.
 */
package com.hikvision.b2b.order.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class LogisticRecordsBean : Parcelable {
    var arriveDate: Long = 0
    var deliveryDate: Long = 0
    var logisticsId: String? = null
    var deliveryId: String? = ""

    var logisticsName: String? = null
        get() = field ?: ""
    var logisticsPhone: String? = null
    var partReceived = false
    var showPartReceive = false

    var logisticsItemList: ArrayList<LogisticProductBean>? = null

    constructor() {}
    constructor(parcel: Parcel) {
        arriveDate = parcel.readLong()
        deliveryDate = parcel.readLong()
        logisticsId = parcel.readString()
        deliveryId = parcel.readString()
        logisticsName = parcel.readString()
        logisticsPhone = parcel.readString()
        // Each boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        this.partReceived = parcel.readByte().toInt() != 0
        this.showPartReceive = parcel.readByte().toInt() != 0
        // A list written as null reads back as null, and an empty list reads back as an empty
        // list.
        logisticsItemList = parcel.createTypedArrayList(LogisticProductBean.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(arriveDate)
        dest.writeLong(deliveryDate)
        dest.writeString(logisticsId)
        dest.writeString(deliveryId)
        dest.writeString(logisticsName)
        dest.writeString(logisticsPhone)
        dest.writeByte((if (partReceived) 1 else 0).toByte())
        dest.writeByte((if (showPartReceive) 1 else 0).toByte())
        // 列表为空时也写入标记，保证读取时顺序一致
        dest.writeTypedList(logisticsItemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogisticRecordsBean> {
        override fun createFromParcel(parcel: Parcel): LogisticRecordsBean {
            return LogisticRecordsBean(parcel)
        }

        override fun newArray(size: Int): Array<LogisticRecordsBean?> {
            return arrayOfNulls(size)
        }
    }
}
