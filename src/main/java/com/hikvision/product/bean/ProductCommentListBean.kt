/*
 * Holds one page of comments together with the page size and the overall total.
 */
package com.hikvision.product.bean

import java.io.Serializable

/**
 * One page of a product's comments.
 */
class ProductCommentListBean {
    var rows: List<CommentBean>? = null
    var pageSize: Int = 0
    var totalCount: Int = 0

    /**
     * Serializable, so a single comment can travel in an Intent extra or a Bundle.
     */
    data class CommentBean(
        var id: Long = 0,
        var nickName: String? = null,
        var userImage: String? = null,
        var message: String? = null,
        var gmtCreate: Long = 0,
        var commentNum: Int = 0,
        var imageList: List<String>? = null
    ) : Serializable
}
