/*
 * Parcelable cart item reference passed between Android components. The parcel constructor reads
 * itemId, productId and quantity in the same order that writeToParcel writes them.
 */
package com.hikvision.security.support.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description：购物车领用对象
 */
data class CartProductConfirmBean(
    val itemId: Int = 0,
    val productId: Int = 0,
    val quantity: Int? = 1,
): Parcelable{

    /**
     * Read order must match writeToParcel; quantity is read as a nullable value, so a null written
     * there comes back as null.
     */
    constructor(parcel: Parcel) : this(
               parcel.readInt(),
            parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemId)
        parcel.writeInt(productId)
        parcel.writeValue(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartProductConfirmBean> {
        override fun createFromParcel(parcel: Parcel): CartProductConfirmBean {
            return CartProductConfirmBean(parcel)
        }

        override fun newArray(size: Int): Array<CartProductConfirmBean?> {
            return arrayOfNulls(size)
        }
    }

}
