/*
 * Forwards the audit progress response to whichever view is attached when the callback arrives. A
 * null payload or a null message is dropped silently, and a detached view turns both callbacks
 * into no-ops.
 */
package app.deposit.auditprogress

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.DepositAuditProgress
import app.net.rx.BaseObserver

class AuditProgressSubscriber(private val presenter: AuditProgressPresenterImpl):
    BaseObserver<DepositAuditProgress>(){
    override fun onSuccess(t: BaseResponse<DepositAuditProgress>) {
        if (t.data != null) {
            presenter.attachedView?.showAuditProgress(t.data!!)
        }
    }

    override fun onFail(t: BaseResponse<DepositAuditProgress>) {
        if (t.message != null) {
            presenter.attachedView?.showError(t.message!!)
        }
    }
}
