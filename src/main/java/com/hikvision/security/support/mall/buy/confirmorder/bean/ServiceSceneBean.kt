/*
 * Holds one selectable scene option read by Gson.
 */
package com.hikvision.security.support.mall.buy.confirmorder.bean

import com.google.gson.annotations.SerializedName

data class ServiceSceneBean(
    @SerializedName("key") val id: Int = 0,
    val name: String = ""
)
