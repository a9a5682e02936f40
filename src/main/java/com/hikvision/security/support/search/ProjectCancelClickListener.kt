package com.hikvision.security.support.search

import android.view.View
import app.velvavo.solution.SolutionListFragment

/**
 * The mirror search box's cancel text closes the project search screen.
 */
class ProjectCancelClickListener(
    private val activity: SearchProjectActivity,
    private val fragment: SolutionListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
