/*
 * Groups one shop, one cart, an optional default address, two flags and coupon entries.
 */
package com.hikvision.security.support.b2b.bean

/**
 * Shop and cart are fixed after construction; the flags and coupons can be reassigned.
 */
data class ConfirmBean(
    val shopVo: ShopVoBean,
    val cartVO: CartVOBean,
    val defaultAddressVO: DefaultAddressVOBean? = null,
    var openAccount: Boolean,
    var couponUserVOs: List<ConfirmOrderBean.DataBean.CouponUserVOsBean>,
    var useCash: Boolean
)
