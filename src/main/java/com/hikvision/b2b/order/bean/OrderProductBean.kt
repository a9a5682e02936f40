/*
 * Holds one ordered SKU and derives its display text: a discount label in 折, flags for showing the
 * discount and the reduced price, a cancelled flag, price strings and a joined title. The label
 * clamps rates in (0, 0.1] to 0.1 and rates in (9.9, 10) to 9.9. It drops the decimal when the
 * rate's text matches wholeRatePattern.
 */
package com.hikvision.b2b.order.bean

import app.ui.layout.concatTrimmed
import java.util.Locale
import java.util.regex.Pattern

/**
 * 订单产品实体
 */
class OrderProductBean {

    /**
     * Sku ID
     */
    var id: Int = 0

    /**
     * 产品ID
     */
    var itemId: Int = 0

    /**
     * 产品图片。
     */
    var itemPicUrl: String? = null

    /**
     * 产品描述。
     */
    var itemTitle: String? = null
    var itemName: String? = null

    /**
     * 产品状态，非0表示已取消
     */
    var itemStatus: Int = 0

    /**
     * 购买份数。
     */
    var itemQuantity: Int = 0

    /**
     * 产品现售价现金抵用券(折扣以外，购买时可扣减的金额)
     */
    var itemCashRate = 0f

    /**
     * 订单成交折扣。
     */
    var itemRate = 0f

    /**
     * 订单成交折扣副标题。
     */
    var itemSubTitle: String? = null


    /**
     * 原价
     */
    var itemPrice = 0.0

    /**
     *  现售价。
     */
    var itemCurrentPrice = 0.0
    /**
     * The transient field is skipped by Java serialization and by serializers that honor transient
     * fields.
     */
    @Transient
    private val wholeRatePattern =
        Pattern.compile("^[1-9]\\d*.?(0)*$")

    fun formatDiscountRate(): String {
        var showRate: String
        showRate = if (itemRate > 0 && itemRate <= 0.1) {
            "折扣率 0.1折"
        } else if (itemRate > 9.9 && itemRate < 10) {
            "折扣率 9.9折"
        } else {
            // The pattern is tested on the float's text. For 8.0f the text "8.0" matches, which
            // gives "折扣率 8折". For 8.5f the text "8.5" fails, which gives "折扣率 8.5折". For 0.5f the
            // leading 0 fails the [1-9] check, so it takes the one-decimal path.
            if (wholeRatePattern.matcher(
                    itemRate.toString()
                ).matches()
            ) {
                //整数格式,去掉小数位
                String.format(Locale.getDefault(), "折扣率 %d折", itemRate.toInt())
            } else {
                //四舍五入，保留1位小数
                String.format(Locale.getDefault(), "折扣率 %.1f折", itemRate)
            }
        }
        return showRate
    }

    fun showDiscountRate(): Boolean {
        return itemRate > 0 && itemRate < 10
    }

    fun showPrice(): Boolean {
        return itemCurrentPrice > 0 && itemCurrentPrice < itemPrice
    }

    fun productIsCancel(): Boolean {
        return itemStatus != 0
    }

    val discountPrice: String
        get() {
            // Falls back to itemPrice when no positive current price is set.
            return if (itemCurrentPrice > 0) {
                String.format("¥%.2f", itemCurrentPrice)
            } else {
                String.format("¥%.2f", itemPrice)
            }
        }
    val price: String
        get() {
            return String.format("¥%.2f", itemPrice)
        }

    fun getItemCashRateString(): String {
        return String.format(Locale.getDefault(), "现金支付立减%.1f%%", itemCashRate)
    }

    fun getMainAndSubTitle(): String {
        return concatTrimmed(itemSubTitle, itemTitle)
    }

}
