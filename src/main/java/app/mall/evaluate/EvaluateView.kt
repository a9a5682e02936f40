/*
 * Callbacks the presenter uses to show the parsed order and submit outcome.
 */
package app.mall.evaluate

import com.hikvision.security.support.mall.bean.EvaluateOrderInfo
import app.mvp.BaseView

interface EvaluateView : BaseView {
    fun showOrderInfo(orderInfo: EvaluateOrderInfo?)

    fun showSubmitResult(isSuccess: Boolean, msg: String?)
}
