package com.hikvision.ugc.post

import android.content.Intent
import android.provider.Settings
import app.ui.callbacks.toast.ToastUtils
import kotlinx.android.synthetic.main.ugc_activity_post.*

/**
 * The location permission's answer: granted with location on locates; with location off the
 * settings open (request 4 asks again on return); refused turns the switch off.
 */
class LocationPermissionCallback(private val activity: PostActivity) : (Boolean, Boolean) -> Unit {
    override fun invoke(granted: Boolean, checkLocationIsOpen: Boolean) {
        if (!granted) {
            ToastUtils.show("请开启定位权限")
            activity.btnSwitch.isChecked = false
        } else if (checkLocationIsOpen) {
            activity.refreshLocation()
        } else {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 4)
        }
    }
}
