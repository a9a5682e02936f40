package com.hikvision.product.bean

/**
 * One comment as handed to the comment picture page (JSON in the "data" extra).
 */
class CommodityCommentItemBean {
    var message: String? = null
    var score: Float = 0f
    var imageList: List<String>? = null
}
