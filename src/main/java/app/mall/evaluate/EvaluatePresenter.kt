/*
 * Parses the order from the launching intent for the view and posts the evaluation to the order
 * API, whose result reaches the view through SubmitEvaluateCallback.
 */
package app.mall.evaluate

import android.content.Intent
import com.hikvision.security.support.mall.bean.EvaluateOrderInfo
import com.hikvision.security.support.mall.bean.params.SubmitOrderEvaluateParams
import app.mall.order.OrderApiManager
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil

class EvaluatePresenter : BasePresenter<EvaluateView>(), EvaluatePresenterContract {
    fun loadOrderInfo(intent: Intent) {
        var orderInfo: EvaluateOrderInfo?
        val json = intent.getStringExtra("orderInfo")
        // The view gets the parse result as is, null included.
        orderInfo = GsonUtil.fromJson<EvaluateOrderInfo?>(json, EvaluateOrderInfo::class.java)
        view?.showOrderInfo(orderInfo)
    }

    fun submitEvaluate(submitBean: SubmitOrderEvaluateParams, totalCount: Int) {
        // Only totalCount == 2 sends a request; other values return silently.
        if (totalCount == 2) {
            OrderApiManager.api.publishEvaluation(GsonUtil.toRequestBody(submitBean))
                .compose(RxSchedulers.transformer())
                .subscribe(SubmitEvaluateCallback(this, disposable))
        }
    }
}
