/*
 * Holds one current match list with its amount, discount, project details and two product lists.
 * Both list getters return an empty list when the field is null.
 */
package com.hikvision.matchlist.bean

import java.util.ArrayList

class CurrentListBean(
        val id: Int = 0,
        val userId: Int = 0,
        val amount: Double = 0.0,//金额
        val preferentialMoney: Double = 0.0,//优惠金额
        val gmtCreate: String = "",//创建时间
        val gmtModified: String = "",
        val projectName: String = "",
        val designCompany: String = "",
        val remark: String = "",
        val symbol: Int = 0
) {
    var rows: ArrayList<CommodityBean>? = null//商品列表
        get() {
            // While the field is null, each call returns a new empty list, so items added to that
            // list are not kept.
            return field ?: ArrayList()
        }
    var selfDefinedProducts: ArrayList<CommodityBean>? = null//自定义商品列表
        get() {
            return field ?: ArrayList()
        }
}
