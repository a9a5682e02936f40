package com.hikvision.ugc.post

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * The header's publish button: the post is sent once it may be published.
 */
class MenuClickListener(private val activity: PostActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (activity.checkPublishable()) activity.submitPost()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
