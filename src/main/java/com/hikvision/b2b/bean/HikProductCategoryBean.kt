package com.hikvision.b2b.bean

/**
 * A product category with its sub-categories (two levels); isSelected marks the ticked child.
 */
class HikProductCategoryBean(
    var id: Int = 0,
    var name: String? = null,
    var children: MutableList<HikProductCategoryBean> = mutableListOf(),
    var isSelected: Boolean = false
) {
    constructor(id: Int, name: String?, children: List<HikProductCategoryBean>) :
        this(id, name, children.toMutableList(), false)

    constructor(id: Int, name: String?, isSelected: Boolean) : this(id, name, mutableListOf(), isSelected)
}
