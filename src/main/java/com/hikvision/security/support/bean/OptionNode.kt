/*
 * Forms a tree of selectable options, where each node points to its parent by parentId and
 * parentNode and holds its own children.
 */
package com.hikvision.security.support.bean

/**
 * 层级结构节点信息。
 *
 */
class OptionNode(
        mSelected: Boolean = false
) : BaseOption(
        mSelected
) {

    var text: String? = null /*分层单元 text*/
        get() = field ?: ""

    /**
     * 父id。
     */
    var parentId: Int = -1

    /**
     * 当前节点id。
     */
    var id: Int = -1

    var orderText: String = "" /*分层下单项 text*/

    var parentNode: OptionNode? = null /*父节点信息*/

    /**
     * While unset, reading this gives a new empty list that is not stored, so the field stays null
     * until a list is assigned.
     */
    var children: MutableList<OptionNode>? = null /*子节点*/
        get() = field ?: ArrayList()

    constructor(text: String) : this() {
        this.text = text
    }

    /**
     * Text stays null and parentId stays -1 here.
     */
    constructor(orderText: String, id: Int) : this() {
        this.id = id
        this.orderText = orderText
    }
}
