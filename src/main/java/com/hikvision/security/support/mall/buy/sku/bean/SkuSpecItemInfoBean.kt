/*
 * Describes one purchasable spec combination mapped from JSON by Gson, holding its price and
 * chosen options, and passes it between Android components as a Parcelable. The lazy skuKey and
 * joinSkuName join the option ids or names with commas, in list order. sublist lists every subset
 * of the options. Writing to and reading from a parcel must keep the same order: name, price,
 * options.
 */
package com.hikvision.security.support.mall.buy.sku.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.math.pow

@SuppressLint("ParcelCreator")
data class SkuSpecItemInfoBean(

    @SerializedName("combineName")
    val skuName: String = "",

    @SerializedName("combinePrice")
    var price: Double = 0.0,

    @SerializedName("specsCombineAttr")
    var specsCombineAttr: List<SpecOptionBean>? = null

) : Parcelable {

    /**
     * Computed once, on first access, so later changes to specsCombineAttr don't alter it; options
     * with ids 3 and 7 give "3,7".
     */
    val skuKey: String by lazy { joinSkuKey() }

    /**
     * Reads the fields in the order writeToParcel writes them; a null name in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.createTypedArrayList(SpecOptionBean.CREATOR)
    ) {
    }

    private fun joinSkuKey(): String {
        val joinSk = StringBuilder()
        specsCombineAttr?.forEachIndexed { index, specOptionBean ->
            if (index != 0) {
                joinSk.append(",")
            }
            joinSk.append(specOptionBean.id)
        }
        return joinSk.toString()
    }

    fun joinSkuName(): String {
        val joinSk = StringBuilder()
        specsCombineAttr?.forEachIndexed { index, specOptionBean ->
            if (index != 0) {
                joinSk.append(",")
            }
            joinSk.append(specOptionBean.name)
        }
        return joinSk.toString()
    }

    fun sublist(): List<List<SpecOptionBean>> {
        val list: ArrayList<List<SpecOptionBean>>? = arrayListOf()
        specsCombineAttr?.let {
            if (it.isEmpty()) {
                return@let
            }
            //组合数
            val num: Int = (2.0).pow(it.size.toDouble()).toInt()
            // For n options there are 2^n masks, and each mask's bit string is aligned to the end
            // of the list. With options [A,B,C], i=5 ("101") picks A and C, i=1 ("1") picks C, and
            // i=0 gives an empty subset.
            for (i in 0 until num) {

                //利用二进制 1对应对应组合上的元素 0 则不对应元素
                val ordersNo = Integer.toBinaryString(i)
                val subList: ArrayList<SpecOptionBean>? = arrayListOf()
                for (k in 0 until ordersNo.length) {
                    if (ordersNo[k] == '1') {
                        subList?.add(it[it.size - ordersNo.length + k])
                    }
                }
                list?.add(subList!!)
            }
        }
        return list!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuName)
        parcel.writeDouble(price)
        parcel.writeTypedList(specsCombineAttr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuSpecItemInfoBean> {
        override fun createFromParcel(parcel: Parcel): SkuSpecItemInfoBean {
            return SkuSpecItemInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<SkuSpecItemInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
