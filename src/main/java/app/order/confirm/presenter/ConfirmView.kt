/*
 * Screen contract for order confirmation, which receives confirm data, the created order, or an
 * error message that may be null.
 */
package app.order.confirm.presenter

import com.hikvision.security.support.b2b.bean.ConfirmBean
import com.hikvision.security.support.b2b.bean.SubmitOrderBean
import app.mvp.BaseView

interface ConfirmView : BaseView {

    fun showConfirm(confirmBean: ConfirmBean)

    fun showSubmitResult(data: SubmitOrderBean.DataBean)

    fun showError(message: String?)
}
