package com.hikvision.security.support.b2b.apply

import android.os.Bundle
import android.widget.Button
import app.apply.submit.OpenMainPageClickListener
import com.dalsabex.base.mvbase.BaseSupportActivity
import com.hikvision.security.support.R

class ApplySubmitFinishActivity : BaseSupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_submit_finish)

        val button = findViewById<Button>(R.id.btn_submit)
        // The only action on this screen; tapping the button runs OpenMainPageClickListener with this activity.
        button.setOnClickListener(OpenMainPageClickListener(this))
    }
}
