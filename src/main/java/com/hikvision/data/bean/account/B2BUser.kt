/*
 * Holds one account's profile as a Room entity keyed by id. Region codes sit next to their display
 * names, alongside status fields and timestamps. It is Serializable, so the whole object can be
 * passed as one value. Two read-only properties derive a customer type and a VIP flag from stored
 * fields.
 */
package com.hikvision.data.bean.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Every constructor parameter has a default, so an empty instance can be built and filled later.
 * customerType defaults to -1 rather than 0.
 */
@Entity
class B2BUser(@PrimaryKey var id: Int = 0,
              var legalMan: String? = null,
              var address: String? = null,
              var userStatus: Int = 0,
              var gmtModify: Long = 0,
              var city: Int = 0,
              var cityName: String? = null,
              var companyName: String? = null,
              var applyReason: String? = null,
              var szo: String? = null,
              var icon: String? = null,
              var szr: String? = null,
              var dealerSid: String? = null,
              var gmtCreate: Long = 0,
              var szt: String? = null,
              var linkman: String? = null,
              var accountStatus: Int = 0,
              var province: Int = 0,
              var provinceName: String? = null,
              var phone: String? = null,
              var userGradle: String? = null,
              var district: Int = 0,
              var districtName: String? = null,
              var name: String? = null,
              var userSid: String? = null,
              var email: String? = null,
              var t: String? = null,
              var dealerName: String? = null,
              var system: String? = null,
              var mobile: String? = null,
              var payStatus: String? = null,
              var puhuo: String? = null,
              var isShowStatus: Boolean = false,
              var cloudUserId: Int = 0,
              var customerType: Int = -1,
              var customerName: String? = null,
              var customerDesc: String? = null,
              var bail: Int = 0, // 是否缴纳保证金（1 表示是）
              var cancelTime: Long? = null, // 注销截止时间
              var restCancelTime: Long? = null, // 注销倒计时时间
              var dealerMobile: String? = null

 ) : Serializable {
    // Mirrors customerType and has no setter, so it reads -1 until a type is stored.
    val customType: Int
        get() = customerType

    // True only when bail is exactly 1; 0 or any other value gives false.
    val isVip: Boolean
        get() = bail == 1
}
