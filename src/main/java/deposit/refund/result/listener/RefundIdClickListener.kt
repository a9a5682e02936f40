/*
 * Click handler on RefundResultActivity that reads mRefundId at the moment of the click, so it
 * uses whatever id the activity holds then.
 */
package deposit.refund.result.listener

import android.text.TextUtils
import android.view.View
import app.ui.callbacks.toast.ToastUtils
import app.deposit.DepositNavigator
import com.hikvision.security.support.deposit.refund.result.RefundResultActivity

/**
 * 有退款单号时按单号跳转，否则提示退款信息不存在
 */
class RefundIdClickListener(private val activity: RefundResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!TextUtils.isEmpty(activity.mRefundId)) {
            // The !! holds because isEmpty has already returned false, and that check also covers
            // null.
            DepositNavigator.openRefundApplication(
                    refundId = activity.mRefundId!!)
            activity.finish()
        } else {
            ToastUtils.showToast("抱歉，您的退款信息不存在")
        }

    }
}
