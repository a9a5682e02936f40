/*
 * Shows the confirmation screen after a successful application. The back icon and the finish
 * button hand their clicks to DelegateClickListener and DelegateClickListenerTwo, and every
 * onCreate stores true under "user_b2b_first_login" in PrefsHelper.
 */
package com.hikvision.security.support.b2b.apply

import android.os.Bundle
import android.widget.ImageView
import app.apply.submit.DelegateClickListener
import app.apply.submit.DelegateClickListenerTwo
import app.cache.PrefsHelper
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.dalsabex.base.ui.view.HikButton
import com.hikvision.security.support.R

class ApplySubmitSuccessActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_submit_success)

        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener(DelegateClickListener)
        val btnFinish = findViewById<HikButton>(R.id.btnFinish)
        btnFinish.setOnClickListener(DelegateClickListenerTwo)

        PrefsHelper.putBoolean("user_b2b_first_login", true)
    }

}
