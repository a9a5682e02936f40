package com.hikvision.ugc.post

import android.view.View
import android.widget.CompoundButton
import kotlinx.android.synthetic.main.ugc_activity_post.*

/**
 * The location switch: on asks for the location permission (then locates), off drops the location.
 */
class SwitchCheckedListener(private val activity: PostActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.requestLocationPermission()
        } else {
            activity.hikLocationClient.stopLocation()
            activity.location = null
            activity.clBaiduMap.visibility = View.GONE
        }
    }
}
