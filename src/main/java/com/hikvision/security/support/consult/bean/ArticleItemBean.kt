/*
 * Holds one article record as read-only constructor values and serves its title, picture URL,
 * comment count and browse count through the IAvp getters.
 */
package com.hikvision.security.support.consult.bean

import com.hikvision.security.support.bean.IAvp

class ArticleItemBean(
    val id:Int,
    val title:String,
    val type:String,
    val repository:String,
    val content:String,
    val desc:String,
    val gmtCreate:String,
    val gmtModify:String,
    val publishDate:String,
    val picUrl:String,
    val catedoryId:String,
    val categoryName:String,
    val browses:Int,
    val comments:Int,
    val likes:Int
):IAvp{
    override fun getAvpTitle(): String {
        return title
    }

    /**
     * Always 0 for articles, whereas ConsultListItemBean returns whatever type was passed to
     * setAvpType.
     */
    override fun getAvpType(): Int {
        return 0
    }

    override fun getAvpImageUrl(): String {
        return picUrl
    }

    override fun getAvpCommentNum(): Int {
        return comments
    }

    override fun getAvpBrowserNum(): Int {
        return browses
    }
}
