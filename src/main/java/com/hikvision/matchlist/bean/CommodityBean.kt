/*
 * Parcelable product line holding selection state, quantity, prices and item titles. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or moving
 * a field means changing both in step. title joins the two private item strings through
 * concatTrimmed.
 */
package com.hikvision.matchlist.bean

import android.os.Parcel
import android.os.Parcelable
import app.ui.layout.concatTrimmed

/**
 * select and amount are the only mutable fields and are changed in place; every other value is
 * fixed at construction and defaults to zero or an empty string.
 */
class CommodityBean(
    /**
     * 默认为 false
     */
    var select: Boolean = false,

    val id: Int = 0,

    /**
     * 商品id
     */
    val productId: Int = 0,

    /**
     * 赛事项目id
     */
    val itemId: Int = 0,

    /**
     * 订单id
     */
    val orderId: Int = 0,

    /**
     * 数量
     */
    var amount: Int = 0,

    /**
     * 单价
     */
    val price: Double = 0.0,

    /**
     * 总价
     */
    val totalMoney: Double = 0.0,

    val ratePrice: Double = 0.0,

    /**
     * 比率
     */
    val rate: Double = 0.0,

    /**
     * 创建日期
     */
    val gmtCreate: String = "",

    /**
     * 最后修改日期
     */
    val gmtModified: String = "",

    /**
     * 商品名称
     */
    val productName: String = "",

    /**
     * 商品描述
     */
    val productDes: String = "",

    /**
     * 商品类别
     */
    val productCate: String = "",

    /**
     * 商品图片
     */
    val productImg: String = "",

    /**
     * 赛事项目名称
     */
    private val itemTitle: String = "",

    /**
     * 赛事项目副标题
     */
    private val itemSubTitle: String = "",

    /**
     * 排序
     */
    val rank: Int = 0,

    val flag: Int = 0,

    /**
     * 会员价
     */
    val memberPrice: Double = 0.0
) : Parcelable {
    /**
     * Read order must mirror writeToParcel field for field; a null string read back becomes an
     * empty string, matching the defaults.
     */
    constructor(parcel : Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel : Parcel,flags: Int) {
        // The Boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (select) 1 else 0)
        parcel.writeInt(id)
        parcel.writeInt(productId)
        parcel.writeInt(itemId)
        parcel.writeInt(orderId)
        parcel.writeInt(amount)
        parcel.writeDouble(price)
        parcel.writeDouble(totalMoney)
        parcel.writeDouble(ratePrice)
        parcel.writeDouble(rate)
        parcel.writeString(gmtCreate)
        parcel.writeString(gmtModified)
        parcel.writeString(productName)
        parcel.writeString(productDes)
        parcel.writeString(productCate)
        parcel.writeString(productImg)
        parcel.writeString(itemTitle)
        parcel.writeString(itemSubTitle)
        parcel.writeInt(rank)
        parcel.writeInt(flag)
        parcel.writeDouble(memberPrice)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcel framework finds the required static
     * CREATOR field when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<CommodityBean> {
        override fun createFromParcel(parcel: Parcel): CommodityBean {
            return CommodityBean(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<CommodityBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 标题
     */
    val title get() = itemSubTitle.concatTrimmed(itemTitle)
}
