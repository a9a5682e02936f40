/*
 * Holds a seckill confirmation reply. Every DataBean and ItemsBean parameter has a default, so
 * both can be built with no arguments. shopVo starts as a new ShopVoBean and items as an empty
 * list, while defaultAddressVO stays null until set.
 */
package com.hikvision.security.support.b2b.bean

import app.ui.layout.concatTrimmed

/**
 * 秒杀确认订单: the shop, the seckill items, the default address and the totals.
 */
class SecKillConfirmBean {

    var code: String? = null
    var message: String? = null
    var data: DataBean? = null

    data class DataBean(
        var shopVo: ShopVoBean = ShopVoBean(),
        var items: List<ItemsBean> = emptyList(),
        var defaultAddressVO: DefaultAddressVOBean? = null,
        var payType: Int = 0,
        var addressType: Int = 0,
        var totalNumber: Int = 0,
        var totalPrice: Double = 0.0,
        var totalActualPrice: Double = 0.0,
        var totalCashAmount: Double = 0.0
    ) {

        data class ItemsBean(
            var id: Int = 0,
            var skuId: Int = 0,
            var picUrl: String? = null,
            var productName: String? = "",
            var itemTitle: String? = "",
            var itemSubTitle: String? = "",
            var price: Double = 0.0,
            var num: Int = 0,
            var cashPaymentDiscountsRate: Double = 0.0
        ) {
            /**
             * Computed on each read from itemSubTitle and then itemTitle through concatTrimmed,
             * the same helper SecKillDescBean's products use.
             */
            val mainAndSubTitle: String
                get() = concatTrimmed(itemSubTitle, itemTitle)
        }
    }
}
