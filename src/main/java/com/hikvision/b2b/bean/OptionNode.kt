/*
 * Mutable tree node for a selectable option, linked to its parent by both id and reference.
 */
package com.hikvision.b2b.bean

class OptionNode(var selected: Boolean = false) {
    var text: String? = null
        get() = if (field == null) "" else field
    var id = -1
    /**
     * A null field reads as a fresh empty list on each access.
     */
    var children: List<OptionNode>? = null
        get() = if (field == null) ArrayList<OptionNode>() else field
    var parentId = -1
    var parentNode: OptionNode? = null

    constructor(text: String, id: Int) : this() {
        this.id = id
        this.text = text
    }

    constructor(text: String) : this() {
        this.text = text
    }
}
