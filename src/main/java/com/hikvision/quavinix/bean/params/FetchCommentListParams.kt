package com.hikvision.quavinix.bean.params

/**
 * Request body for one page of a content's comments; pages hold 20 comments.
 */
class FetchCommentListParams(
    val id: Int,
    val pageNo: Int,
    val pageSize: Int = 20
)
