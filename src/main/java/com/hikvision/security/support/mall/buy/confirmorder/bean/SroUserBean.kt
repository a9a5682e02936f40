/*
 * Holds dealer and sub-dealer codes and company names, each of which may be null.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

data class SroUserBean( //经销商信息
    val dealerCode: String?,
    val subDealerCode: String?,
    val dealerCompanyName: String?,
    val subDealerCompanyName: String?
)
