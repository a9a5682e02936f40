/*
 * Adapts one information-list entry to the IAvp display interface, turning nullable fields into
 * non-null values: zero for counts and type, and an empty string for text.
 */
package com.hikvision.security.support.consult.bean

import com.hikvision.security.support.bean.IAvp

class InformationListBean(

        val contentId: Int = 0,

        val title: String? = "",

        val categoryName: String? = "",

        val mainPicUrl: String? = "",

        val videoUrl: String? = "",

        val commentCount: Int? = 0,

        val pv: Int? = 0,

        val gmtPublish: String? = null,

        /**
         * 资讯类型
         */
        var informationType: Int? = null

):IAvp {
    override fun getAvpBrowserNum(): Int {
        return pv ?: 0
    }

    override fun getAvpCommentNum(): Int {
        return commentCount ?: 0
    }

    /**
     * Type 1 tries videoUrl before mainPicUrl. Any other type, including null, uses the reverse
     * order. If both URLs are null the result is an empty string.
     */
    override fun getAvpImageUrl(): String {
        return when(informationType) {

            // 类型为1时优先取videoUrl
            1 -> {
                return videoUrl ?: mainPicUrl ?: ""
            }

            else -> {
                mainPicUrl ?: videoUrl ?: ""
            }
        }
    }

    override fun getAvpTitle(): String {
        return title ?: ""
    }

    override fun getAvpType(): Int {
        return informationType ?: 0
    }

}
