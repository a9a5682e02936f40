package app.deposit

import android.content.Context
import android.content.Intent
import app.activity.ActivityStack
import com.hikvision.security.support.deposit.auditprogress.AuditProgressActivity
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity
import com.hikvision.security.support.deposit.refund.result.RefundResultActivity
import com.hikvision.security.support.wxapi.WXPayEntryActivity

/**
 * 保证金模块展示页面导航类
 *
 */
object DepositNavigator {

    /**
     * 跳转到保证金退款申请页面
     *
     * @param context 上下文
     * @param refundId 退款单id
     */
    fun openRefundApplication(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        refundId: String
    ) {
        // The context defaults to the current activity in ActivityStack. A non-activity context
        // may need a new-task flag to start an activity.
        val intent = Intent()
        intent.setClass(context, RefundApplicationActivity::class.java)
        // Carries only the refund id, which sets this launch apart from
        // openRefundApplicationForOrder on the same screen.
        intent.putExtra(KEY_REFUND_ID, refundId)
        context.startActivity(intent)
    }

    /**
     * 跳转到保证退款审核进度查看页面
     *
     * @param context 上下文
     * @param refundId 退款单id
     */
    @JvmStatic
    fun openAuditProgress(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        refundId: String
    ) {
        val intent = Intent(context, AuditProgressActivity::class.java)
        // The receiving screen reads the id under the shared KEY_REFUND_ID key.
        intent.putExtra(KEY_REFUND_ID, refundId)
        context.startActivity(intent)
    }

    /**
     * 跳转到保证金退款申请页面
     *
     * @param context 上下文
     * @param orderId 保证金单id
     */
    fun openRefundApplicationForOrder(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        orderId: String
    ) {
        val intent = Intent()
        intent.setClass(context, RefundApplicationActivity::class.java)
        // Carries only the order id, under KEY_ORDER_ID, for a new application against a deposit
        // order.
        intent.putExtra(KEY_ORDER_ID, orderId)
        context.startActivity(intent)
    }

    /**
     * 跳转到保证金详情查看页面
     *
     * @param context 上下文
     * @param orderId 保证金单id
     */
    fun openDepositDetail(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        orderId: String
    ) {
        val intent = Intent(context, DepositDetailActivity::class.java)
        // The detail screen is keyed by the deposit order id.
        intent.putExtra(KEY_ORDER_ID, orderId)
        context.startActivity(intent)
    }

    /**
     * 跳转到保证金退款结果页面
     *
     * @param refundId 退款单id
     */
    fun openRefundResult(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        refundId: String
    ) {
        val intent = Intent()
        intent.setClass(context, RefundResultActivity::class.java)
        // The result screen is keyed by the refund id, not the order id.
        intent.putExtra(KEY_REFUND_ID, refundId)
        context.startActivity(intent)
    }

    /**
     * 跳转到微信保证金缴纳结果页
     *
     * @param context 上下文
     * @param resultCode 结果码
     * @param resultType 结果种类
     */
    fun openWxPayResult(
        context: Context = ActivityStack.getInstance().getTopActivity(),
        resultCode: Int, resultType: Int
    ) {
        val intent = Intent()
        intent.setClass(context, WXPayEntryActivity::class.java)
        // These literal keys must match the ones WXPayEntryActivity reads.
        intent.putExtra("result_code", resultCode)
        intent.putExtra("result_type", resultType)
        context.startActivity(intent)
    }

    /**
     * Intent数据，退款单id
     */
    private const val KEY_REFUND_ID = "refundId"

    /**
     * Intent数据，保证金单id
     */
    private const val KEY_ORDER_ID = "orderId"
}
