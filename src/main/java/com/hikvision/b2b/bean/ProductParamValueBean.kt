/*
 * Couples an id and text value with two independently mutable selection flags.
 */
package com.hikvision.b2b.bean

data class ProductParamValueBean(
    val id: Int,
    val value: String,
    var selected: Boolean,
    var surfaceSelected: Boolean
)
