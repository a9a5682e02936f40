/*
 * A placeholder screen that only sets the ugc_test_activity layout; its fragment list and preview
 * handler do no work yet.
 */
package com.hikvision.ugc

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalsabex.base.mvbase.BaseSupportActivity

class TestActivity : BaseSupportActivity() {
    private val fragmentList by lazy {
        ArrayList<Fragment>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ugc_test_activity)

    }

    fun preview(v: View) {


    }
}
