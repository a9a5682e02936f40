/*
 * Handles the header bar's collect menu. For a logged-in user it sends a collect state update
 * through the presenter and flips the menu icon at once; otherwise it opens SMS login.
 */
package consult.video.detail

import android.view.View
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar
import com.hikvision.security.support.R
import com.hikvision.security.support.favorites.videodetail.VideoDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.account.AccountManager
import app.auth.LoginRouter

/**
 * 视频详情标题栏菜单（收藏）点击监听回调
 */
class VideoMenuClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (AccountManager.isLoggedIn()) {
            // The header's tag must hold the current state as an Int, or this cast throws.
            val state = activity.findViewById<AppHeaderBar>(R.id.appHeader).tag as Int
            if (state == activity.collectedState) {
                // The current state is sent as the cancel flag, and the icon changes before the
                // server answers.
                activity.presenter?.updateCollectState(activity.videoId, activity.collectedState, activity.videoType)
                activity.findViewById<AppHeaderBar>(R.id.appHeader).setMenuImage(R.drawable.project_uncollected)
            } else if (state == activity.uncollectedState) {
                activity.presenter?.updateCollectState(activity.videoId, activity.uncollectedState, activity.videoType)
                activity.findViewById<AppHeaderBar>(R.id.appHeader).setMenuImage(R.drawable.project_collected)
            }
        } else {
            LoginRouter.openSmsLogin()
        }
        // The click is tracked every time, whether or not the user is logged in.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
