/*
 * Carries a package's id, name, image, quantity and chosen SKU through an Android Parcel, for
 * example between screens. writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import android.os.Parcel
import android.os.Parcelable

import com.hikvision.security.support.mall.buy.sku.bean.SkuSpecItemInfoBean

class PackageOrderConfirmExtra(
    val packageId: Int = 0,
    val packageName: String?,
    val packageImage: String? = null,
    val packageNumber: Int = 1,
    val skuInfo: SkuSpecItemInfoBean
):Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the trailing !! throws if
     * skuInfo comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(SkuSpecItemInfoBean::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packageId)
        parcel.writeString(packageName)
        parcel.writeString(packageImage)
        parcel.writeInt(packageNumber)
        parcel.writeParcelable(skuInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild instances from a Parcel, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<PackageOrderConfirmExtra> {
        override fun createFromParcel(parcel: Parcel): PackageOrderConfirmExtra {
            return PackageOrderConfirmExtra(parcel)
        }

        override fun newArray(size: Int): Array<PackageOrderConfirmExtra?> {
            return arrayOfNulls(size)
        }
    }
}
