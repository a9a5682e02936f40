/*
 * Observer for a request started from a UtilityToolsBar whose success and failure results are both
 * dropped; the optional CompositeDisposable is passed straight to BaseObserver.
 */
package app.mine

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar
import io.reactivex.disposables.CompositeDisposable

class UtilityToolsBarCallback constructor(@JvmField val bar: UtilityToolsBar, disposable: CompositeDisposable?) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // the result is ignored
    }

    override fun onFail(response: BaseResponse<Any>) {
        // failures are ignored
    }
}
