/*
 * Lets a ProductListBean act as a recycler item of a chosen view type. copyProduct fills the
 * wrapper from a source bean, and getMainAndSubTitle joins its sub title and name into one display
 * title.
 */
package com.hikvision.quavinix.bean

import app.recycler.adapter.BaseRecyclerAdapter

class ProgramProductWrapper(
    val wrapperType: Pair<Int, String> = Pair(-1, "")
) : ProductListBean(), BaseRecyclerAdapter.ItemTypeProvider {
    override fun getItemType(): Int {
        return wrapperType.first
    }

    /**
     * Copies only these listed fields and returns this same wrapper, so the call can be chained
     * after the constructor; other inherited fields keep their defaults.
     */
    fun copyProduct(bean: ProductListBean): ProgramProductWrapper {
        itemId = bean.itemId
        title = bean.title
        name = bean.name
        price = bean.price
        dealerPrice = bean.dealerPrice
        picUrl = bean.picUrl
        description = bean.description
        itemTitle = bean.itemTitle
        itemSubTitle = bean.itemSubTitle
        model = bean.model
        return this
    }

    fun getMainAndSubTitle(): String {
        return getProductTitle(this.itemSubTitle, this.name)
    }

    fun getProductTitle(subTitle: String?, mainTitle: String?): String {
        var str = ""
        str = if (subTitle != null && !subTitle.isEmpty()) {
            if (mainTitle == null || mainTitle.isEmpty()) {
                subTitle.trim()
            } else {
                // For example, sub title " Pro " and name "X1" give "Pro · X1". If either part is
                // null or empty, the other part is returned trimmed on its own.
                subTitle.trim() + " · " + mainTitle.trim()
            }
        } else if (mainTitle == null || mainTitle.isEmpty()) {
            ""
        } else {
            mainTitle.trim()
        }
        return str
    }
}
