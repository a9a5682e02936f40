/*
 * Groups one enterprise certificate's name, number and validity dates as nullable strings, with an
 * image list that starts empty rather than null.
 */
package com.dalsabex.address.bean

import java.util.ArrayList

/**
 * 企业证照实体类
 */
class EnterpriseCertificate {
    var certificateName:String? = null
    /**
     * 证件有效期开始时间
     */
    var certificateValidityStart:String? = null
    /**
     * 证件有效期结束时间
     */
    var certificateValidityEnd:String? = null
    /**
     * 证件号码
     */
    var certificateNo: String? = null
    /**
     * 证件影像列表
     */
     var certificateImageList: ArrayList<CertificateImage> = ArrayList()
}
