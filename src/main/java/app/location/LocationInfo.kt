/*
 * Holds a location independently of any SDK: address parts, coordinates, an error code and a
 * message. The two-argument constructor builds an error result with empty text fields and 0.0
 * coordinates, so callers tell results apart by getErrorCode: BaiduLocationClient sets 0 on
 * success and -1 on failure.
 */
package app.location

/**
 * 一个与 SDK 无关的地址信息
 */
class LocationInfo(
    private val country: String,                // 国家
    private val province: String,               // 省份
    private val city: String,                   // 城市
    private val cityCode: String,               // 城市编码
    private val district: String,               // 区
    private val street: String,                 // 街道
    private val streetNumber: String,           // 门牌号
    private val latitude: Double,               // 纬度
    private val longitude: Double,              // 经度
    private val errorCode: Int,                 // 错误码
    private val errorInfo: String               // 错误信息
) {

    /**
     * 只有错误码和错误信息的构造器，其余字段为空
     */
    constructor(errorCode: Int, errorInfo: String)
            : this("", "", "", "", "", "", "",
        0.0, 0.0, errorCode, errorInfo)

    fun getCity(): String {
        return city
    }

    fun getCountry(): String {
        return country
    }

    fun getDistrict(): String {
        return district
    }

    /**
     * Use this value rather than empty fields or zero coordinates to detect failure.
     */
    fun getErrorCode(): Int {
        return errorCode
    }

    /**
     * Error results carry 0.0 here, which is also a valid coordinate value.
     */
    fun getLatitude(): Double {
        return latitude
    }

    fun getLongitude(): Double {
        return longitude
    }

    fun getProvince(): String {
        return province
    }

    fun getStreet(): String {
        return street
    }

    fun getStreetNumber(): String {
        return streetNumber
    }


    /**
     * This is the only place where cityCode and errorInfo can be read, since neither has a getter.
     */
    override fun toString(): String {
        return "HikLocation(country='$country', province='$province', city='$city', cityCode='$cityCode', district='$district', street='$street', streetNumber='$streetNumber', latitude=$latitude, longitude=$longitude, errorCode=$errorCode, errorInfo='$errorInfo')"
    }
}
