/*
 * On the frozen-account screen, asks the user to confirm reactivation in a text dialog that shows
 * the current phone; confirming runs RecoveryIdentifyAction.
 */
package d.n.a.account

import android.view.View
import app.dialog.TextDialog
import app.account.AccountManager
import com.hikvision.account.cancellation.AccountFrozenActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReactivateClickListener(private val activity: AccountFrozenActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The dialog is shown without blocking, so the click is tracked before the user answers.
        TextDialog(activity, RecoveryIdentifyAction())
            .withTitle("激活确认")
            .withMessage("账号${AccountManager.getPhone()}激活后将正常使用，确认重新激活账号？")
            .withCancelText("取消")
            .withConfirmText("确定")
            .show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
