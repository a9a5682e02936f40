/*
 * Shows the test layout, then navigates to the detail screen route by its path string.
 */
package com.hikvision.quavinix

import android.os.Bundle

import app.router.navigate
import com.dalsabex.base.mvbase.BaseSupportActivity

class TestActivity: BaseSupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quavinix_activity_test)
        // Runs on every creation, including recreation after a configuration change.
        navigate("/quaviNix/QuaviNixDetailActivity")
    }
}
