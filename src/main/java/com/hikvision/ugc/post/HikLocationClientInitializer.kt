package com.hikvision.ugc.post

import app.location.AddressFormatter
import app.location.BaiduLocationClient
import app.location.LocationCallback
import app.location.LocationInfo
import kotlinx.android.synthetic.main.ugc_activity_post.*

/**
 * The post's location: a fix is kept for the post and its address shown; a failure clears it.
 */
class HikLocationClientInitializer(private val activity: PostActivity) : () -> BaiduLocationClient, LocationCallback {
    override fun invoke(): BaiduLocationClient = BaiduLocationClient(activity, this)

    override fun onLocationResult(location: LocationInfo) {
        activity.runOnUiThread {
            if (location.getErrorCode() == 0) {
                activity.location = location
                activity.tvBaiduMap.text = AddressFormatter.format(location)
            } else {
                activity.location = null
                activity.tvBaiduMap.text = "定位失败，点击重新获取"
            }
        }
    }
}
