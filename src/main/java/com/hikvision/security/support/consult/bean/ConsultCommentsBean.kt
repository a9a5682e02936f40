/*
 * Holds one comment: the id, thumb-up flag and like count come through the constructor, while the
 * text fields are set later and each getter returns an empty string in place of null.
 */
package com.hikvision.security.support.consult.bean

/**
 * Generated equals, hashCode, copy and toString cover only id, isThumbUp and likenumInt, so two
 * comments that differ only in content or nickname compare equal.
 */
data class ConsultCommentsBean(
    var id: Int = 0,
    var isThumbUp: Int = 0,
    var likenumInt: Int = 0
) {
    var content: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var headPortraitPicUrl: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var nickname: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var reply: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
    var userId: String? = null
        get() {
            if(field == null) {
                return ""
            }else{
                return field
            }
        }
}
