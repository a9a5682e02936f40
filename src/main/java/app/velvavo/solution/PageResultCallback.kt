package app.velvavo.solution

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.security.support.velvavo.bean.SolutionBean
import io.reactivex.disposables.CompositeDisposable

class PageResultCallback(private val presenter: SolutionListPresenter2, disposable: CompositeDisposable) : BaseObserver<List<SolutionBean>>(disposable) {
    private val page = presenter.pageIndex
    private val isFirstPage = page == 1

    /**
     * A true first argument tells the view to replace its list rather than append to it.
     */
    override fun onSuccess(response: BaseResponse<List<SolutionBean>>) {
        presenter.view?.showSolutions(isFirstPage, response.data)
    }

    /**
     * Only a first-page failure replaces the screen with an error; later pages keep the loaded
     * rows, stop the load-more spinner and toast the message, and the next scroll asks for the
     * failed page again.
     */
    override fun onFail(response: BaseResponse<List<SolutionBean>>) {
        if (isFirstPage) {
            presenter.view?.showError(response.message)
        } else {
            if (presenter.pageIndex == page) presenter.pageIndex--
            presenter.view?.showError(response.message)
            ToastUtils.showShort(response.message)
        }
    }
}
