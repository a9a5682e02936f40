/*
 * Holds one saved match record parsed by Gson. @SerializedName maps the JSON keys preferential,
 * name and projectProductList onto the Kotlin names. The rows getter returns an empty list when
 * none was parsed.
 */
package com.hikvision.matchlist.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HistoryDetailBean(
        val id: Int = 0,
        val accountNo: String? = null,
        val amount: Double = 0.0,
        @SerializedName("preferential")
        val preferentialMoney: Double = 0.0,
        @SerializedName("name")
        val projectName: String = "",
        @SerializedName("designCompany")
        val designCompany: String = "",
        val gmtCreate: String = "",
        val remark:String = ""
) {
    @SerializedName("projectProductList")
    var rows: ArrayList<MatchProductBean>? = null
        get() {
            return field ?: ArrayList()
        }
}
