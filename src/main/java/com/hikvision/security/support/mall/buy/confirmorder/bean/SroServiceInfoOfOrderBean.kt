/*
 * Carries an order's service type, time and scene type for Gson.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

data class SroServiceInfoOfOrderBean(
    @SerializedName("subscribeType") val subscribeType: String = "套包上门", //服务类型
    @SerializedName("sroTime") val sroTime: String = "",
    @SerializedName("subscribeSceneType") val subscribeSceneType: String = ""
)
