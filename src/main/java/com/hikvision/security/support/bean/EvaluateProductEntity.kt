/*
 * Holds one product's editable review draft, which defaults to five stars and empty text fields.
 */
package com.hikvision.security.support.bean

import com.hikvision.security.support.widget.upload.UploadImageEntity

class EvaluateProductEntity(
    var secret:Boolean,
    /**  评价内容 */
    var evaluateContent: String = "",
    var evaluateCommodityName: String = "",
    var evaluateProductName: String = "",
    var evaluateProductImg: String = "",
    var evaluateStar: Float = 5f,
    var shopSpuNo: String = "",
    var skuNo: String = ""
    ) {

    /** 已经上传的图片 */
    val uploadImages = mutableListOf<UploadImageEntity>()

}
