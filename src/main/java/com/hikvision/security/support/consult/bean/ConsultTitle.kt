/*
 * Holds a title's id and text; text reads as an empty string when unset, and equality uses only
 * id.
 */
package com.hikvision.security.support.consult.bean

data class ConsultTitle(
    val id:Int =0
){
    var text:String? = null
        get() {
            if(field == null){
                return ""
            }else{
                return field
            }
        }
}
