/*
 * Pairs a list of HikProductBean with a list of OtherProductBean.
 */
package com.hikvision.b2b.bean

data class FirstShopBean(val hikPl: List<HikProductBean>, val othPl: List<OtherProductBean>)
