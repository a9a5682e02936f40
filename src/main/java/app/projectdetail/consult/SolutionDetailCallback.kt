/*
 * Observer for the solution detail request: success and failure both hide the presenter's loading
 * indicator, and nothing else is done with the response.
 */
package app.projectdetail.consult

import app.net.rx.BaseObserver
import app.fragment.loading.LoadingDialog
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * 解决方案详情
 */
class SolutionDetailCallback(private val presenter: ConsultPresenterImpl, d: CompositeDisposable) : BaseObserver<Any>(d) {

	override fun onSuccess(response: BaseResponse<Any>) {
		val dialog = presenter.view
		// A view that is not a LoadingDialog is left untouched.
		if (dialog is LoadingDialog) {
			dialog.hideLoading()
		}
	}

	override fun onFail(response: BaseResponse<Any>) {
		val dialog = presenter.view
		if (dialog is LoadingDialog) {
			dialog.hideLoading()
		}
	}

}
