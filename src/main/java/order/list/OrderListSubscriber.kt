/*
 * Observes the raw order list request. Each JsonObject is parsed into an OrderListResponse and
 * routed by outcome: a success goes to ordersResult, codes 1901, 1902 and 42001 go to SMS login,
 * and any other failure goes to messageResult.
 */
package order.list

import app.auth.LoginRouter
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.google.gson.JsonObject
import com.hikvision.b2b.order.bean.OrderListResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class OrderListSubscriber(private val viewModel: OrderListViewModel) : Observer<JsonObject> {
    override fun onError(e: Throwable) {
        // Every stream error shows the same generic retry message. It is set directly, so it must
        // arrive on the main thread.
        viewModel.messageResult.value = "系统异常,请稍后重试"
    }

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: JsonObject) {
        // The object is turned back into text and parsed again with GsonUtil into the typed
        // response.
        val response = GsonUtil.fromJson(t.toString(), OrderListResponse::class.java)
        if (response.success()) {
            viewModel.ordersResult.value = response
        } else if (response.code == 1902 || response.code == 1901 || response.code == 42001) {
            // these codes send the user back to the login screen
            ToastUtils.show(response.message)
            LoginRouter.openSmsLoginWithRequest(2, true)
        } else {
            viewModel.messageResult.value = response.message
        }
    }
}
