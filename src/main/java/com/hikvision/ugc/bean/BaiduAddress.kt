/*
 * Pairs a Baidu location Address with its latitude and longitude values.
 */
package com.hikvision.ugc.bean

import com.baidu.location.Address

data class BaiduAddress (val address: Address, val mLatitude: Double, val mLongitude: Double)
