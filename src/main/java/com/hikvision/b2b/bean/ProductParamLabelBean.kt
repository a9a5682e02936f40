/*
 * Pairs a flagged, named label with a replaceable list of value beans.
 */
package com.hikvision.b2b.bean

data class ProductParamLabelBean(
    val flag: String,
    val name: String,
    var values: List<ProductParamValueBean>
)
