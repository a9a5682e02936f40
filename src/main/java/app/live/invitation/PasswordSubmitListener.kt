/*
 * Checks the room password typed into the dialog. If it passes, it records a track event, closes
 * the dialog, shows a spinning progress image and asks the activity's view model to join the live
 * room with that password.
 */
package app.live.invitation

import android.view.View
import android.widget.ImageView
import app.dialog.EditTextDialog
import app.richtext.StringUtils
import app.track.ActivityTrackHelper
import app.ui.animation.rotate
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.R
import com.hikvision.ugc.live.liveroom.LiveRoomActivity

class PasswordSubmitListener(
    private val activity: LiveRoomActivity,
    private val dialog: EditTextDialog
) : View.OnClickListener{



    override fun onClick(v: View?) {
        val content = dialog.text
        // Empty or blank input only shows a toast and leaves the dialog open.
        if (StringUtils.isBlank(content)) {
            ToastUtils.show("请输入房间密码")
        } else {


            // Length is measured after trimming, but the untrimmed text is sent: "  12345 " fails
            // with 5 characters, while " 123456" passes and is submitted with its space.
            if (content.trim().length < 6) {
                ToastUtils.show("请输入正确的房间密码")
            } else {
                ActivityTrackHelper.track(activity)
                dialog.dismiss()
                val view: ImageView? = activity.addImage(R.drawable.img_chrysanthemum_progress)
                if (view != null) {
                    view.rotate()
                }
                // No join request is made unless liveId is positive.
                if (activity.liveId > 0)
                    activity.vm.joinLiveWithPassword(activity.liveId, content)
            }
        }

    }

}
