/*
 * Shared cart item base whose identity is its id.
 */
package com.hikvision.security.support.mall.bean

import com.google.gson.annotations.SerializedName

/**
 * Description：购物车商品公共属性
 */
open class CartProductBaseBean(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("categoryId") var categoryId: Int? = 0,
    @SerializedName("status") var status: Int? = 0){

    /**
     * Matches any object of this type or a subclass by id alone; anything else uses identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CartProductBaseBean) {
            return other.id == this.id
        }else{
            return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return id
    }

    /**
     * True only when status is 2; null or 1 gives false.
     */
    fun isValid():Boolean{
        return status!=null&&status==2
    }
}
