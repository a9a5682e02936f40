/*
 * Holds one deposit or refund record and lets Android pass it between components as a Parcel.
 * writeToParcel writes the constructor values and then the body properties in one fixed sequence.
 * The Parcel constructor reads them back in that same sequence, and CREATOR calls it when the
 * system rebuilds the object. Several getters turn null or empty values into defaults, so what
 * gets written is the adjusted value, not the raw field.
 */
package com.hikvision.security.support.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * Only the constructor values take part in the generated equals, hashCode, toString and copy.
 * Equality ignores the body properties, and copy() leaves them at their initial values, so
 * parceling is the only path here that carries them into a new instance.
 */
data class DepositBean(
    val updateDate: String = "",
    val companyName: String = "",
    val retrunOrderId: String = "",
    val orgId: Int = 0,
    val isReturnOrder: Int = 0,
    val canRetrun: Int = 0,
    val orderTitle: String = "",
    val amount: Double = 0.00,
    val parentSid: String = "",
    val dataDate: String = "",
    val userId: Int = 0,
    val parentId: Int = 0,
    val transactionType: Int = 0,
    val transactionTypeStr: String = "",
    val userLogin: String = "",
    val userSid: String = "",
    val businessType: Int = 0,
    val status: Int = 0,
    val statusStr: String = "",
    val payDate: String = "",
    val yxqStartDate: String = "",
    val yxqEndDate: String = "",
    val financeId: String = ""
) : Parcelable {
    /**
     * orderId, receiptAmount and refundId are written to the parcel after the other body
     * properties, so a copy made from a parcel keeps them.
     */
    var orderId: String? = null
        get() {
            // Both null and "" come back as "", so callers never see null, even though the backing
            // field is nullable.
            return if (field.isNullOrEmpty()) {
                ""
            } else field
        }
        private set

    /**
     * This can only be set inside the class, which happens only in the Parcel constructor, so any
     * instance built another way reports 0.0.
     */
    var receiptAmount: Double = 0.00
        private set

    var refundId: String? = null
        get() {
            return if (field.isNullOrEmpty()) {
                ""
            } else field
        }
        private set

    /**
     * Parceled as well; an empty value reads back as the placeholder text rather than "".
     */
    var remark: String = ""
        get() {
            return if (TextUtils.isEmpty(field)) {
                "暂无备注"
            } else field
        }

    /**
     * These six are plain read-write fields set after construction. Each is parceled right after
     * financeId, in this order.
     */
    var userName: String = ""
    var cartNum: String = ""
    var bankCode: String = ""
    var openBank: String = ""
    var country: String = ""
    var city: String = ""

    /**
     * Reads must follow the exact order and types of writeToParcel: the 23 constructor values
     * first, then the remaining body properties. Any reordering shifts every later read. The !! holds
     * because writeToParcel never writes a null string for these fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        userName = parcel.readString()!!
        cartNum = parcel.readString()!!
        bankCode = parcel.readString()!!
        openBank = parcel.readString()!!
        country = parcel.readString()!!
        city = parcel.readString()!!
        // These two reads have no !!, matching their nullable type, although the writer always
        // sends a non-null value.
        orderId = parcel.readString()
        refundId = parcel.readString()
        receiptAmount = parcel.readDouble()
        remark = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateDate)
        parcel.writeString(companyName)
        parcel.writeString(retrunOrderId)
        parcel.writeInt(orgId)
        parcel.writeInt(isReturnOrder)
        parcel.writeInt(canRetrun)
        parcel.writeString(orderTitle)
        parcel.writeDouble(amount)
        parcel.writeString(parentSid)
        parcel.writeString(dataDate)
        parcel.writeInt(userId)
        parcel.writeInt(parentId)
        parcel.writeInt(transactionType)
        parcel.writeString(transactionTypeStr)
        parcel.writeString(userLogin)
        parcel.writeString(userSid)
        parcel.writeInt(businessType)
        parcel.writeInt(status)
        parcel.writeString(statusStr)
        parcel.writeString(payDate)
        parcel.writeString(yxqStartDate)
        parcel.writeString(yxqEndDate)
        parcel.writeString(financeId)

        parcel.writeString(userName)
        parcel.writeString(cartNum)
        parcel.writeString(bankCode)
        parcel.writeString(openBank)
        parcel.writeString(country)
        parcel.writeString(city)
        // The getters run here, so a null orderId or refundId is written as "" and the rebuilt
        // copy never holds null in these fields.
        parcel.writeString(orderId)
        parcel.writeString(refundId)
        parcel.writeDouble(receiptAmount)
        parcel.writeString(remark)
    }

    /**
     * 0 means the parcel carries no file descriptors; only strings, ints and doubles are written.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DepositBean> {
        /**
         * This delegates to the secondary constructor, so the read order is kept in a single
         * place.
         */
        override fun createFromParcel(parcel: Parcel) = DepositBean(parcel)

        /**
         * Every slot starts as null; the caller fills the array.
         */
        override fun newArray(size: Int) = arrayOfNulls<DepositBean>(size)
    }
}
