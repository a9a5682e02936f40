/*
 * Privacy screen that shows, for four rows, whether the app holds location, storage, camera and
 * microphone permissions, and sends any row tap to the system app details settings. Status is
 * recomputed in onResume, so changes made in system settings appear when the user returns. When
 * state is saved with a persistable bundle, the activity closes the whole activity stack and
 * restarts from the splash screen.
 */
package com.hikvision.security.support.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.activity.ActivityStack
import app.ui.resources.getContextColor
import app.business.support.main.listener.HeaderBackListener
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.aop.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.activity_setting_privacy.*

class SettingPrivacyActivity : BaseSupportActivity(), View.OnClickListener {
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Runs after the superclass has saved state; every activity in ActivityStack is finished
        // before SplashActivity is started.
        ActivityStack.getInstance().finishAll()
        val it = Intent(this, SplashActivity::class.java)
        startActivity(it)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_privacy)
        initTitleBar()
        rlLocation?.setOnClickListener(this)
        rlStorage?.setOnClickListener(this)
        rlCamera?.setOnClickListener(this)
        rlMac?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        refreshPermissions()
    }

    fun refreshPermissions() {
        // checkPermission on this package yields PERMISSION_GRANTED or PERMISSION_DENIED; location
        // is judged by the coarse permission only, and storage by read access only.
        val hasPermissionLocaltion = packageManager.checkPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION, packageName
        )
        val hasPermissionCamera = packageManager.checkPermission(
            Manifest.permission.CAMERA, packageName
        )
        val hasPermissionStorage = packageManager.checkPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE, packageName
        )
        packageManager.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName
        )
        val hasPermissionRecord = packageManager.checkPermission(
            Manifest.permission.RECORD_AUDIO, packageName
        )

        updatePermissionView(tvLocation, hasPermissionLocaltion)
        updatePermissionView(tvStorage, hasPermissionStorage)
        updatePermissionView(tvCamera, hasPermissionCamera)
        // The tvMac row shows the RECORD_AUDIO result.
        updatePermissionView(tvMac, hasPermissionRecord)

    }

    fun initTitleBar() {
        val textView: TextView = findViewById(R.id.tv_title)
        val imgBack = findViewById<ImageView>(R.id.img_back)
        textView.text = "系统权限管理"
        imgBack.setOnClickListener(HeaderBackListener(this))
    }

    // Granted shows the allowed text in the dark text color; any other value, such as denied,
    // shows the not-allowed text in the main accent color.
    fun updatePermissionView(view: TextView, hasPermission: Int) {
        if (hasPermission == PackageManager.PERMISSION_GRANTED) {
            view.text = "允许访问"
            view.setTextColor(getContextColor(this, R.color.color_333333))
        } else {
            view.text = "未允许访问"
            view.setTextColor(getContextColor(this, R.color.common_main_color))
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every row opens the same app details page for this package, whichever view was tapped;
        // permissions are changed there, not in this screen.
        val it = Intent()
        it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        it.data = Uri.fromParts("package", packageName, null);
        startActivity(it)

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
