/*
 * Models one shipping address as parsed by Gson, mapping the server's def field to isDefault and
 * deriving the checkbox icon and a single address line from the fields.
 */
package com.dalsabex.address.bean

import com.google.gson.annotations.SerializedName
import com.dalsabex.address.R

data class MerchantAddressBean(
   val id:Int=0,
    var phone:String="",
    var consignee:String="",
    //用户id
    val userId:Int=0,
    //0为默认，1，非默认
    @SerializedName("def")
    var isDefault:Int=0,
    var provinces:String="",
    var city:String="",
    var area:String="",
    var detailAddress:String="",
    var zipCode:String?=null,
){
    val drawable:Int
    get()=if (isDefaultAddress()) R.drawable.img_check else R.drawable.img_uncheck
    fun isDefaultAddress():Boolean=isDefault==0
    /**
     * Joins the parts with no separator, so provinces "A" and city "B" with empty area and detail
     * give "AB".
     */
    val addressMessage:String
    get()=provinces+city + area+ detailAddress
    /**
     * Equality compares only id, so two addresses with the same id count as equal even when other
     * fields differ.
     */
    override fun equals(other: Any?): Boolean {
       return if (other is MerchantAddressBean){
           other.id==id
       }else super.equals(other)
    }

}
