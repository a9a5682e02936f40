package com.hikvision.product.bean

import com.google.gson.annotations.SerializedName

/**
 * One comment as handed to the comment picture page (JSON in the "data" extra).
 */
class CommodityCommentItemBean {
    var message: String? = null
    @SerializedName(value = "score", alternate = ["commentNum"])
    var score: Float = 0f
    var imageList: List<String>? = null
}
