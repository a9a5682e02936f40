package confirmorder.listener

import android.text.TextUtils
import android.view.View
import app.dialog.EditTextDialog
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.mall.buy.confirmorder.widget.SpecifiedDealerWidget
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DealerConfirmClickListener(private val widget: SpecifiedDealerWidget, private val callback: EditTextDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // An empty dealer number shows a toast and leaves the dialog open; only non-empty input
        // closes it.
        val content = callback.text
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入商家编号")
        } else {
            // The contract view may be null, in which case the notice is skipped but the dialog
            // still closes.
            val contractView = widget.contractView
            contractView?.showNotice(content)
            callback.dismiss()
        }
        // Runs on both branches, so rejected taps are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
