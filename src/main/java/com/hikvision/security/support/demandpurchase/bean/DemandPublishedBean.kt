/*
 * Carries one published demand's fields and lets them travel between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR rebuilds the object by
 * calling the Parcel constructor, which reads them back in that same order.
 */
package com.hikvision.security.support.demandpurchase.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 需求详情实体类
 */
data class DemandPublishedBean(
    val demandNum: String ,// 需求编号
    val userName: String ,// 发布者用户名
    val demandType: Int ,// 需求发布类型
    val demandArea: String ,// 需求区域
    val demandDetail: String ,// 需求详细描述
    val demandTime: String
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly (string, string, int, then three
     * strings); reordering either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ,
        parcel.readString() ,
        parcel.readInt() ,
        parcel.readString() ,
        parcel.readString() ,
        parcel.readString() ) {
    }

    override fun writeToParcel(parcel: Parcel
            , flags: Int) {
        parcel.writeString(demandNum)
        parcel.writeString(userName)
        parcel.writeInt(demandType)
        parcel.writeString(demandArea)
        parcel.writeString(demandDetail)
        parcel.writeString(demandTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the static creator it looks up when unparcelling,
     * and newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DemandPublishedBean> {
        override fun createFromParcel(parcel: Parcel): DemandPublishedBean {
            return DemandPublishedBean(parcel)
        }

        override fun newArray(size: Int): Array<DemandPublishedBean?> {
            return arrayOfNulls(size)
        }
    }

}
