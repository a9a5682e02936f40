/*
 * Holds an order's price breakdown as doubles and turns each one into a yuan string with two
 * decimals, formatted in the device locale. The discount, coupon and cash deductions get a minus
 * sign only when they are positive. Zero or negative values show without it.
 */
package com.hikvision.b2b.order.bean

import java.util.Locale

/**
 * 订单价格实体
 */
class OrderPriceBean {

    /**
     * 订单优惠价格
     */
    var orderDiscount = 0.0

    /**
     * 订单达标的优惠券面值。
     */
    var orderCoupon = 0.0

    /**
     * 经过折扣+达标优惠券后的总价。
     */
    var orderReceipt = 0.0

    /**
     * 订单实际支付金额
     */
    var orderActualReceipt = 0.0

    /**
     * 全部产品的总现金抵用券额。
     */
    var totalCashAmount = 0.0

    /**
     * 运费，目前不支持
     */
    fun fare(): String {
        // Always returns a fixed zero amount and reads no field.
        return "¥0.00"
    }

    fun changePrice(): String {
        return if (orderDiscount > 0) {
            // For an orderDiscount of 12.5 this gives "﹣ ¥12.50". The coupon string below has no
            // space after the minus sign.
            String.format(Locale.getDefault(), "﹣ ¥%.2f", orderDiscount)
        } else {
            String.format(Locale.getDefault(), "¥%.2f", orderDiscount)
        }
    }

    fun orderCouponPrice(): String {
        return if (orderCoupon > 0) {
            String.format(Locale.getDefault(), "﹣¥%.2f", orderCoupon)
        } else {
            String.format(Locale.getDefault(), "¥%.2f", orderCoupon)
        }
    }

    fun orderCash(): String {
        return if (totalCashAmount > 0) {
            String.format(Locale.getDefault(), "﹣ ¥%.2f", totalCashAmount)
        } else {
            String.format(Locale.getDefault(), "¥%.2f", totalCashAmount)
        }
    }

    fun orderProductPrice(): String {
        // Shows orderReceipt, the total after discount and coupon, as the product price.
        return String.format(Locale.getDefault(), "¥%.2f", orderReceipt)
    }

    fun orderActualReceiptPrice(): String {
        return String.format(Locale.getDefault(), "¥%.2f", orderActualReceipt)
    }
}
