/*
 * Holds one name, value and title row for a recycler list, reporting modelType as its view type.
 */
package com.hikvision.product.bean

import app.recycler.adapter.BaseRecyclerAdapter

class ProductParamBean(
    var modelType: Int,
    var name: String = "",
    var value: String = "",
    var title: String = ""
) : BaseRecyclerAdapter.ItemType {

    override fun getItemType(): Int = modelType
}
