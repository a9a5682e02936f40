/*
 * Holds the logged-in user as a Room entity keyed on id, and as a Gson target. The alternate names
 * let one class read JSON that uses either its own field names or the stored account's names, such
 * as avatarUrl or companyName. Fields without an alternate must match the JSON key exactly.
 */
package com.hikvision.data.bean.account

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

//登录用户信息
@Entity
class AppUser(
    var address: String? = null,
    // the stored account (UserInfo) names it phonePlainText (and below avatarUrl, companyName, areaName, detailedAddress)
    @field:SerializedName("mobile", alternate = ["phonePlainText"])
    var mobile: String? = null,
    var t: String? = null,
    var system: String? = null,
    @PrimaryKey
    var id: Int = 0,
    @field:SerializedName("company", alternate = ["companyName"])
    var company: String? = null,
    var name: String? = null,
    //用户电话
    var phone: String? = null,
    /**
     * 用户类型
     */
    var usertype: String? = null,
    /**
     * 省份名称
     */
    var provinceName: String? = null,
    /**
     * 城市名称
     */
    var cityName: String? = null,
    /**
     * 街道名称(区)
     */
    @field:SerializedName("regionName", alternate = ["areaName"])
    var regionName: String? = null,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var regionCode: String? = null,
    @field:SerializedName("detailAddress", alternate = ["detailedAddress"])
    var detailAddress: String? = null,
    /**
     * 头像图片链接
     */
    @field:SerializedName("icon", alternate = ["avatarUrl"])
    var icon: String? = null,
    /**
     * 用户昵称
     */
    var nickName: String? = null,
    /**
     * 经销商的取消时间
     */
    var cancelTime: Long? = null,

    var restCancelTime: Long? = null,

    var cloudUserId: Int = 0,

    var b2BExist: Int = 0

) {
    /**
     * Room is told to ignore this no-arg form and use the primary constructor. It passes null for
     * address and leaves every other field at its default, so id, cloudUserId and b2BExist start
     * at 0.
     */
    @Ignore
    constructor() : this(null)

    /**
     * 返回当前用户是否是有效的经销商
     */
    fun hasValidSRD(): Boolean {
        // Only the exact value 1 counts, so the default 0 and any other value, such as 2, give
        // false.
        return b2BExist == 1
    }
}
