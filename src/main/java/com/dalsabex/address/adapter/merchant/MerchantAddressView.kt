package com.dalsabex.address.adapter.merchant

import app.mvp.BaseView

/**
 * C 商家地址列表 View。
 */
interface MerchantAddressView : BaseView
