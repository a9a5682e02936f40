/*
 * Callbacks the audit progress presenter uses to show the loaded progress or an error message.
 */
package app.deposit.auditprogress

import com.hikvision.security.support.bean.DepositAuditProgress
import app.mvp.BaseView

interface AuditProgressView : BaseView {
    fun showAuditProgress(data: DepositAuditProgress)
    fun showError(msg: String)
}
