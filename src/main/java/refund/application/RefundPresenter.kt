/*
 * Drives the refund form's network calls: submitting a new refund, resubmitting an existing one,
 * and loading one by refundId. Each call shows a loading dialog and runs a DepositApi request on
 * the IO thread, with results on the main thread. The reply goes to a callback that shares the
 * presenter's disposable and dismisses the dialog. The view must be attached before any call,
 * since each one dereferences it with !!.
 */
package refund.application

import android.text.TextUtils
import app.deposit.DepositApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.hikvision.security.support.bean.DepositBank
import com.hikvision.security.support.bean.DepositBean

class RefundPresenter : BasePresenter<RefundView>(), RefundContract {
    val tag = "RefundPresenter"

    fun submitRefund(
        orderId: String,
        name: String,
        cardNumber: String,
        remark: String,
        binkInfo: DepositBank
    ) {
        view!!.showLoading("正在提交")
        // The bank's name and code fill the account fields; the card number is sent as idCardNum.
        DepositApi.getService().submitRefundApplication(
            orderId = orderId,
            accountBank = binkInfo.bankName,
            accountNum = binkInfo.bankCode,
            idCardNum = cardNumber,
            name = name,
            reason = remark
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(RefundOrderCallback(this, disposable))
    }

    /**
     * 重新提交退款申请
     */
    fun resubmitRefund(bean: DepositBean?) {
        view!!.showLoading("正在提交")
        // Every field must be non-empty. If any field is empty, no request is sent, and the
        // loading dialog shown above is dismissed again.
        if (bean != null && !TextUtils.isEmpty(bean.orderId) && !TextUtils.isEmpty(bean.refundId) && !TextUtils.isEmpty(
                bean.openBank
            )
            && !TextUtils.isEmpty(bean.bankCode) && !TextUtils.isEmpty(bean.cartNum) && !TextUtils.isEmpty(
                bean.userName
            ) && !TextUtils.isEmpty(bean.remark)
        ) {
            // The checks above make orderId and refundId non-empty, so the !! here cannot throw.
            DepositApi.getService().afreshSubmitRefundApplication(
                orderId = bean.orderId!!,
                refundId = bean.refundId!!,
                accountBank = bean.openBank,
                accountNum = bean.bankCode,
                idCardNum = bean.cartNum,
                name = bean.userName,
                reason = bean.remark
            )
                .compose(RxSchedulers.ioToMain())
                .subscribe(RefundSubmitCallback(this, bean, disposable))
        } else {
            view!!.dismiss()
        }
    }

    fun loadRefund(refundId: String) {
        view!!.showLoading("加载中")
        DepositApi.getService().queryRefundApplicationInfo(refundId = refundId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(RefundLoadCallback(this, disposable))
    }
}
