/*
 * Closes the visitor list activity by finishing it, whichever view was clicked.
 */
package com.hikvision.ugc.userprofile.vistor.ui

import android.view.View
import com.hikvision.ugc.userprofile.vistor.VisitorListActivity

internal class BackClickListener(
    private val activity: VisitorListActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
