/*
 * Holds one consult item's detail, with counters and flags in the constructor and comments, body
 * text, picture, title and video URL as nullable fields whose getters return an empty list or an
 * empty string in place of null.
 */
package com.hikvision.security.support.consult.bean

/**
 * Equality and copy use only the constructor values and leave out the body fields.
 */
data class ConsultDetailBean(
    val id: Int = 0,
    val publishDate: Long = 0,
    val playQuantity: Int = 0,
    val collectingQuantity: Int = 0,
    val commentsQuantity: Int = 0,
    val browseQuantity: Int = 0,
    val likenumInt: Int = 0,
    val isThumbUp:Int = 0,
    val isCollected:Int = 0
){
    var comments: List<ConsultCommentsBean>? = null
        get() {
            if(field == null) {
                return ArrayList()
            }else{
                return field
            }
        }
        /**
         * Only code inside this class can assign comments, detailContents and videoUrl, while
         * picUrl and title stay publicly settable.
         */
        private set
    var detailContents: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
        private set
    var picUrl: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var title: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var videoUrl: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
        private set
}
