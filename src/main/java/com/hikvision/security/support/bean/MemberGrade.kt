/*
 * Holds a grade's money amount and selected state; desc reads as empty when unset.
 */
package com.hikvision.security.support.bean

class MemberGrade(
        val money: Double,
        var selected: Boolean
) {
    var desc: String? = null
        get() = field ?: ""

    constructor(money: Double, desc: String) : this(money, false) {
        this.desc = desc
    }
}
