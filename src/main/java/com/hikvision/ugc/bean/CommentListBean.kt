/*
 * One page of comments plus whether another page follows it.
 */
package com.hikvision.ugc.bean

class CommentListBean {
    var list: List<CommentItemBean> = emptyList()
    var hasNextPage = false
}
