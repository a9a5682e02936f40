/*
 * Shows the analysis test layout in a plain platform Activity, with no other setup or behaviour.
 */
package com.hikvision.analysis.test

import android.app.Activity
import android.os.Bundle

import com.hikvision.analysis.R

class TestActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.analysis_test_activity)

    }

}
