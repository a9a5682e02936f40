package com.hikvision.security.support.bean

import com.google.gson.annotations.SerializedName
import com.hikvision.quavinix.bean.SceneDetailComment

/**
 * 方案包详情实体
 */
data class PackageInfoBean(
    @SerializedName("commentList")
    val commentList: List<SceneDetailComment>?,
    @SerializedName("gmtModified")
    val gmtModified: String = "",
    @SerializedName("comments")
    val comments: Int = 0,
    @SerializedName("gmtPublish")
    val gmtPublish: String = "",
    @SerializedName("imageUrl")
    val thumbnailUrl: String = "",
    @SerializedName("browseNumber")
    val browseNumber: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("gmtCreate")
    val gmtCreate: String = "",
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("price")
    val price: Double = 0.0,
    @SerializedName("files")
    val files: List<FilesItemBean>?,
    @SerializedName("text")
    val text: String = "",
    @SerializedName("relationPackage")
    val relationPackage: List<RecommendPackageBean>?,
    @SerializedName("packageImages")
    val packageImages: List<PackageImagesItemBean>?
)
