/*
 * Closes the video detail screen when the view it is attached to is clicked.
 */
package consult.video.detail

import android.view.View
import com.hikvision.security.support.favorites.videodetail.VideoDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 点击关闭页面的监听回调
 */
class VideoDetailFinishListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        //直接关闭页面
        activity.finish()
        // finish() only schedules the close, so the click is still reported to the analytics
        // tracker after it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
