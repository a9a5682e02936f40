/*
 * Holds an enterprise member registration form as mutable nullable fields: company name, a
 * four-level region kept as code plus name per level, address, contact details, certificate type,
 * and a growing list of certificate entries.
 */
package com.dalsabex.address.bean

class MemberRegisterBean {
    //企业名称
    var enterpriseName: String? = null

    //省
    var provinceCode: String? = null
    /**
     * Each region level pairs a code with its display name, and nothing here keeps the two
     * consistent.
     */
    var provinceName: String? = null

    //市
    var cityCode: String? = null
    var cityName: String? = null

    //区县
    var areaCode: String? = null
    var areaName: String? = null

    //街道
    var streetCode: String? = null
    var streetName: String? = null

    //详细地址
    var detailedAddress: String? = null

    //企业类型
    var enterpriseType: Int? = null

    //联系人
    var contactName: String? = null

    //直属商户
    var parentMerchantNo:String?=null
    //联系邮箱、联系电话
    var contactEmail: String? = null
    var contactPhone: String? = null

    //证件类型
    var certificateType: String? = null


    //证件信息列表
   var enterpriseCertificateList: ArrayList<EnterpriseCertificate> = arrayListOf()

}
