package com.dalsabex.address.adapter.merchant

import com.dalsabex.base.mvp.BaseView

/**
 * C 商家地址列表 View。
 */
interface MerchantAddressView : BaseView
