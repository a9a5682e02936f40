/*
 * A recommended package record whose Gson names match the property names.
 */
package com.hikvision.security.support.bean

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can build it and absent keys keep these defaults.
 */
data class RecommendPackageBean(
    @SerializedName("comments")//评论量
    val comments: Int = 0,
    @SerializedName("price")
    val price:Double = 0.0,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("browseNumber")
    val browseNumber: Int = 0,//浏览量
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("version")
    val version: Int = 0,
    @SerializedName("content")
    val content: String = ""
)
