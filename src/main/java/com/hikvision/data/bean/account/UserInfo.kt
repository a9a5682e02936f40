package com.hikvision.data.bean.account

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
data class UserInfo(
    @PrimaryKey
    val id: Int = 0,
    val accountNo: String? = null,//关联账号
    val username: String? = null,//登录名
    val nickName: String? = null,//昵称
    val phone: String? = null,//手机号
    val phonePlainText: String? = null,
    val avatarUrl: String? = null,//头像url
    val source: Int = 0,//来源
    val terminal: Int = 0,//终端
    val channel: Int = 0,//渠道
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val enterpriseType: Int = 0,//经营范围
    val companyName: String? = null,
    val authStatus: Int = 0,//认证信息，体现认证相关的状态
    val memberLevel: Int = 0,//用户当前的会员等级
    val auditStatus: String? = null,//商铺主当前的审核状态
    val merchantNo: String? = null,//商铺主编号
    val provinceCode: String? = null,//省
    val provinceName: String? = null,
    val cityCode: String? = null,//市
    val cityName: String? = null,//市
    val areaCode: String? = null,//区
    val areaName: String? = null,//区
    val streetCode: String? = null,//街道
    val streetName: String? = null,//街道
    val detailedAddress: String? = null,//详细地址
    @Embedded(prefix = "first_")
    val firstLevelShop: FirstLevelShop? // none for an account without a first-level shop (the stored row reads back null)
)
