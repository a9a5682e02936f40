package com.hikvision.product.bean

/**
 * Comment counts of a product by kind, shown on the label tags of the comment list.
 */
class CommentLabelBean {
    var totalNum: Int = 0
    var praiseNum: Int = 0
    var normalNum: Int = 0
    var badNum: Int = 0
    var haveImageTotalNum: Int = 0
}
