package com.hikvision.security.support.bean

import com.google.gson.annotations.SerializedName

/**
 * 方案包图片对象
 */
data class PackageImagesItemBean(
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("linkUrl")
    val linkUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("packageId")
    val packageId: Int = 0,
    @SerializedName("show")
    val show: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("gmeModified")
    val gmeModified: String = "",
    @SerializedName("gmtCreate")
    val gmtCreate: String = "",
    @SerializedName("seq")
    val seq: Int = 0
)
