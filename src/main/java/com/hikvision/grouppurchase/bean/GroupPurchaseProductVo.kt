/*
 * Describes one product line in a group-purchase order and formats its price, quantity and settled
 * or step price as display text. It is parceled as an element of the order detail's product list,
 * with writeToParcel and the Parcel constructor using one matching field order. groupStatus
 * travels as a byte, and the step price list is nested through GroupPurchaseStepPriceBean's
 * CREATOR.
 */
package com.hikvision.grouppurchase.bean

import android.os.Parcel
import android.os.Parcelable

class GroupPurchaseProductVo() : Parcelable {
    var productName: String = ""
    var productModel: String = ""
    var quantity: Int = 0
    var productPic: String = ""
    var productPrice: Double = 0.0
    var currentStemPrice: Double = 0.0
    /**
     * The -1.0 default is not positive, so formatStepOrReceiptsPrice shows currentStemPrice until
     * a positive receipt price is set.
     */
    var receiptPrice: Double = -1.0
    var groupStatus: Boolean = false
    /**
     * The getter turns a stored null into an empty list, so readers never see null even though
     * null can be assigned.
     */
    var gradientPrice: List<GroupPurchaseStepPriceBean>? = null
        get() = field ?: listOf()

    /**
     * Two decimals with a yuan sign, e.g. 12.5 becomes "¥12.50".
     */
    val formatPrice: String
        get() = String.format("¥%.2f", productPrice)

    val formatQuantity: String
        get() = "x$quantity"

    val formatStepOrReceiptsPrice: String
        get() = when {
            // Checked first, so when true the fixed text replaces any price.
            groupStatus -> {
                "待成"
            }

            // Only a strictly positive value counts; e.g. 8.0 gives "¥8.00", while 0 or -1.0 falls
            // through to currentStemPrice.
            receiptPrice > 0 -> {
                String.format("¥%.2f", receiptPrice)
            }
            else -> {
                String.format("¥%.2f", currentStemPrice)
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productModel)
        parcel.writeInt(quantity)
        parcel.writeString(productPic)
        parcel.writeDouble(productPrice)
        parcel.writeDouble(currentStemPrice)
        parcel.writeDouble(receiptPrice)
        // Booleans go as a byte 1 or 0; the constructor treats any non-zero byte as true.
        parcel.writeByte(if (groupStatus) 1 else 0)
        // Reads through the getter, so a stored null is written as an empty list.
        parcel.writeTypedList(gradientPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupPurchaseProductVo> {
        override fun createFromParcel(parcel: Parcel): GroupPurchaseProductVo {
            return GroupPurchaseProductVo(parcel)
        }

        override fun newArray(size: Int): Array<GroupPurchaseProductVo?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        productName = parcel.readString() ?: ""
        productModel = parcel.readString() ?: ""
        quantity = parcel.readInt()
        productPic = parcel.readString() ?: ""
        productPrice = parcel.readDouble()
        currentStemPrice = parcel.readDouble()
        receiptPrice = parcel.readDouble()
        groupStatus = parcel.readByte() != 0.toByte()
        gradientPrice = parcel.createTypedArrayList(GroupPurchaseStepPriceBean)
    }

}
