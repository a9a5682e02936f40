/*
 * Holds one group-purchase voucher read from JSON through Gson's @SerializedName keys, and derives
 * display text from it. The status field drives both statusMessage and amountMessage. A status
 * equal to GROUPING gives the submitted label and makes assertStatusIsSubmitted true. A status
 * equal to GROUPED gives the completed label and is the only case in which the amount is shown as
 * money. A missing value or an unmatched status gives an empty string rather than null.
 */
package com.hikvision.grouppurchase.bean

import app.ui.resources.getAppString
import app.util3.MoneyFormatter
import com.google.gson.annotations.SerializedName
import com.hikvision.grouppurchase.R

data class GroupPurchaseVoucherBean constructor(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("sid")
    val number: String,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("groupPurchaseId")
    val groupPurchaseId: String = "",
    @SerializedName("pic")
    val groupPurchaseImage: String? = null,
    @SerializedName("title")
    val groupPurchaseTitle: String? = "",
    @SerializedName("purchaseNum")
    val groupPurchaseProductNumber: Int? = null,
    @SerializedName("receiptsPrice")
    val groupPurchaseAmount: Double? = null,
    @SerializedName("price")
    val originPrice: Double? = null,
    @SerializedName("groupPurchaseLowestPrice")
    val lowestPrice: Double? = null
) {

    val statusMessage: String
        get() = if (status == GroupPurchaseOrderStatus.GROUPING.status) {
            getAppString(R.string.group_purchase_voucher_status_submitted) ?: ""
        } else if (status == GroupPurchaseOrderStatus.GROUPED.status) {
            getAppString(R.string.group_purchase_voucher_status_completed) ?: ""
        } else {
            ""
        }

    fun assertStatusIsSubmitted(): Boolean {
        return status == GroupPurchaseOrderStatus.GROUPING.status
    }

    val productNumberMessage: String
        get() = if (groupPurchaseProductNumber != null) {
            // Inserts the count by plain text replacement of every "%s" in the resource, so a
            // count of 3 turns each "%s" into "3". A missing resource gives "".
            getAppString(R.string.group_purchase_voucher_product_number_format)
                ?.replace("%s", groupPurchaseProductNumber.toString()) ?: ""
        } else {
            ""
        }

    val amountMessage: String
        get() {
            if (groupPurchaseAmount == null) {
                return ""
            }
            // Any status other than GROUPED, null included, shows the fixed literal instead of a
            // price.
            return if (status == GroupPurchaseOrderStatus.GROUPED.status) {
                getAppString(R.string.price_symbol) + MoneyFormatter.formatMoney(groupPurchaseAmount)
            } else {
                "待成"
            }
        }
}
