package app.b2b.apply.upload.request

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver

class ResultLogCallback(private val viewModel: EnterpriseViewModel, disposable: io.reactivex.disposables.CompositeDisposable?) : BaseObserver<Any>(disposable) {
    /**
     * Success and failure pass the response to the same call, so both are handled alike.
     */
    override fun onSuccess(response: BaseResponse<Any>) {
        d.c.a.a_2.a("ogami").a(response)
    }

    override fun onFail(response: BaseResponse<Any>) {
        d.c.a.a_2.a("ogami").a(response)
    }
}
