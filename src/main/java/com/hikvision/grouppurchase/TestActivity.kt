/*
 * Shows the activity_test layout and sets the shared TrackingClickListener instance as the click
 * handler of its tv TextView.
 */
package com.hikvision.grouppurchase

import android.os.Bundle
import android.widget.TextView
import com.dalsabex.base.mvbase.BaseSupportActivity
import app.ui.databinding.TrackingClickListener

class TestActivity: BaseSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        val textView = findViewById<TextView>(R.id.tv)
        textView.setOnClickListener(TrackingClickListener.instance)

    }
}
