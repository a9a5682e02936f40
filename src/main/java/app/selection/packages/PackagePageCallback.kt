/*
 * Handles the response for one selection-package page. On success with rows, it passes pageNo == 1
 * to the view as the refresh flag, and it does nothing when data or rows are null. On failure,
 * page 1 shows the view's error state while later pages only show a toast.
 */
package app.selection.packages

import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.SelectionPackageBean
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import io.reactivex.disposables.CompositeDisposable

class PackagePageCallback(private val presenter: SelectionPackagePresenter, disposable: CompositeDisposable) :
    BaseObserver<PagingBaseBean<SelectionPackageBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<PagingBaseBean<SelectionPackageBean>>) {
        val rows = response.data?.rows
        if (rows != null) {
            // pageNo is read when the response arrives, not when the request was sent.
            presenter.view?.showPackages(presenter.pageNo == 1, rows)
        }
    }

    override fun onFail(response: BaseResponse<PagingBaseBean<SelectionPackageBean>>) {
        if (presenter.pageNo == 1) {
            presenter.view?.showError(response.message)
        } else {
            ToastUtils.showShort(response.message)
        }
    }
}
