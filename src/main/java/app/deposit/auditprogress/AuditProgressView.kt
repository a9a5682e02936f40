package app.deposit.auditprogress

import com.hikvision.security.support.bean.DepositAuditProgress
import base.mvp.BaseView

internal interface AuditProgressView : BaseView {
    fun showAuditProgress(data: DepositAuditProgress)
    fun showError(msg: String)
}
