package com.hikvision.security.support.search

import android.view.View
import app.velvavo.solution.SolutionListFragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Tapping the read-only search box goes back to the input page with the current keyword.
 */
class ProjectClickListener(
    private val activity: SearchProjectActivity,
    private val fragment: SolutionListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/search/search_input_activity")
            .withString("keyword", activity.getKeyword())
            .navigation()
    }
}
