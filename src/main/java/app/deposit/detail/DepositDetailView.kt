/*
 * Detail view callbacks. Both accept null, because the subscriber forwards response fields
 * unchecked.
 */
package app.deposit.detail

import com.hikvision.security.support.bean.DepositDetail
import app.mvp.BaseView

interface DepositDetailView : BaseView {
    fun showDetail(detail: DepositDetail?)
    fun showError(msg: String?)
}
