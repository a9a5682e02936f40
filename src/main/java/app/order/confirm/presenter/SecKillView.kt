/*
 * Screen contract for seckill confirmation: it receives confirm data or an error message that may
 * be null.
 */
package app.order.confirm.presenter

import com.hikvision.security.support.b2b.bean.SecKillConfirmBean
import app.mvp.BaseView

interface SecKillView : BaseView {

    fun showSecKill(data: SecKillConfirmBean.DataBean)

    fun showError(message: String?)
}
