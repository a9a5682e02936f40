/*
 * Delivers the package info response to the presenter's view: data goes to showPackageInfo,
 * failures pass their message to showError, and on completion a loading indicator is hidden when
 * the view is a LoadingDialog.
 */
package app.packagedetail

import app.net.rx.BaseObserver
import app.fragment.loading.LoadingDialog
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.PackageInfoBean
import io.reactivex.disposables.CompositeDisposable

class PackageInfoCallback(private val presenter: PackagePresenter, d: CompositeDisposable) : BaseObserver<PackageInfoBean>(d) {

  /**
   * Pairs with the showLoading call in PackagePresenter.loadPackage.
   */
  override fun onComplete() {
    super.onComplete()
    val view = presenter.view
    if (view is LoadingDialog) {
      view.hideLoading()
    }
  }

  override fun onSuccess(response: BaseResponse<PackageInfoBean>) {
    val data = response.data
    // Null data leaves the view unchanged.
    if(data != null){
      presenter.view?.showPackageInfo(data)
    }
  }

  override fun onFail(response: BaseResponse<PackageInfoBean>) {
    presenter.view?.showError(response.message)
  }

}
