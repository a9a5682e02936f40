/*
 * Holds one discussion post as a mutable open bean. Every field starts with a default, so unset
 * strings are empty, flags and counts are zero, lists are empty and Any? fields are null.
 */
package com.hikvision.data.bean.ugc

open class UGCDiscussBean {
    var attachs: List<Attach>? = emptyList()
    var content: String=""
    var contentType: Int=0
    var countsVO: Any?=null
    var creator: String=""
    var creatorAvatar: String=""
    var creatorMobile: Any?=null
    var creatorName: String=""
    var creatorType: Int=0
    var delayTime: Any?=null
    var id: Int=0
    var isVip: Int=0
    var items: Any?=null
    var labels: List<Any>? = emptyList()
    var liked: Int=0
    var programBackground: Any?=null
    var programDetail: Any?=null
    var programExperience: Any?=null
    var programFeedback: Any?=null
    var programName: Any?=null
    var publishType: Int=0
    var status: Int=0

    /**
     * Kept as a Long, unlike the Int fields, so values beyond the Int range still fit.
     */
    var createTime: Long=0L
    var addressCity: Any?=null
    var addressDetail: Any?=null
    var addressDistrict: Any?=null
    var addressLocation: Any?=null
    var addressProvince: Any?=null

    var recommendStatus: Int=0

}
