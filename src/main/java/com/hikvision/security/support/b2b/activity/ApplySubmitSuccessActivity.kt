/*
 * Shows a confirmation screen after an application is submitted, with back and finish buttons, and
 * stores a preference flag when created.
 */
package com.hikvision.security.support.b2b.activity

import android.os.Bundle
import android.widget.ImageView
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.view.HikButton
import com.hikvision.security.support.R
import app.cache.PrefsHelper

/**
 * desc:申请成功
 */
class ApplySubmitSuccessActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_submit_success)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<HikButton>(R.id.btnFinish).setOnClickListener {
            finish()
        }
        // This runs on every onCreate, including recreation of the activity, and always writes
        // true.
        PrefsHelper.putBoolean("user_b2b_first_login", true)
    }

}
