/*
 * Holds one payment or refund record and makes it Parcelable so it can be passed in a Parcel. The
 * secondary constructor reads the fields in the same order that writeToParcel writes them, and
 * CREATOR calls that constructor. A tradeType of 1 turns on the pay type, card and bank rows. Any
 * other value turns on the remark row instead.
 */
package com.hikvision.b2b.order.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 支付记录
 */
class PayRecordsBean() : Parcelable {

    /**
     * 支付方
     */
    var payBank: String? = null

    /**
     * 付款账号
     */
    var payCard: String? = null

    /**
     * 付款方式名称
     */
    var payTypeName: String? = null

    /**
     * 交易号码
     */
    var tradeNum: String? = null

    /**
     * 交易状态名称
     */
    var tradeStatusName: String? = null

    /**
     * 交易金额
     */
    var tradePrice = 0.0

    /**
     * 交易类型名字
     */
    var tradeTypeName: String? = null

    /**
     * 交易描述
     */
    var tradeDesc: String? = null

    /**
     * 交易时间
     */
    var createTime: Long = 0

    /**
     * 完结时间
     */
    var finishTime: Long = 0

    /**
     * 支付，退款
     */
    var tradeType = 0

    /**
     * The reads must match writeToParcel in order and type. Changing one side alone shifts every
     * later value.
     */
    constructor(parcel: Parcel) : this() {
        createTime = parcel.readLong()
        finishTime = parcel.readLong()
        payBank = parcel.readString()
        payCard = parcel.readString()
        payTypeName = parcel.readString()
        tradeNum = parcel.readString()
        tradePrice = parcel.readDouble()
        tradeType = parcel.readInt()
        tradeStatusName = parcel.readString()
        tradeTypeName = parcel.readString()
        tradeDesc = parcel.readString()
    }

    fun formatRefundAmount(): String {
        return String.format("%.2f", tradePrice)
    }

    /**
     * Puts a minus sign before tradePrice, so 100.5 gives "﹣100.50", while formatRefundAmount
     * gives "100.50".
     */
    fun formatAmount(): String {
        return String.format("﹣%.2f", tradePrice)
    }

    fun showPayType(): Boolean {
        return 1 == tradeType && payTypeName != null
    }

    fun showPayCard(): Boolean {
        return 1 == tradeType && payCard != null
    }

    fun showPayBack(): Boolean {
        return 1 == tradeType && payBank != null
    }

    fun showPayRemark(): Boolean {
        return 1 != tradeType && tradeDesc != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeLong(finishTime)
        parcel.writeString(payBank)
        parcel.writeString(payCard)
        parcel.writeString(payTypeName)
        parcel.writeString(tradeNum)
        parcel.writeDouble(tradePrice)
        parcel.writeInt(tradeType)
        parcel.writeString(tradeStatusName)
        parcel.writeString(tradeTypeName)
        parcel.writeString(tradeDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<PayRecordsBean> {
        override fun createFromParcel(parcel: Parcel): PayRecordsBean {
            return PayRecordsBean(parcel)
        }

        override fun newArray(size: Int): Array<PayRecordsBean?> {
            return arrayOfNulls(size)
        }
    }

}
