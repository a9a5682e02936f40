/*
 * Callbacks the deposit record presenter uses to show a page of records, flagged when it is the
 * first page, or an error.
 */
package app.deposit.record

import com.hikvision.security.support.bean.DepositRecordData
import app.mvp.BaseView

interface DepositRecordView : BaseView {
    fun showRecords(isFirstPage: Boolean, data: DepositRecordData)
    fun showError(msg: String)
}
