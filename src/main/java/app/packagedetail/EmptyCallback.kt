/*
 * Observes a request and discards its outcome, since both onSuccess and onFail have empty bodies.
 */
package app.packagedetail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class EmptyCallback(
  private val presenter: PackagePresenter,
  d: CompositeDisposable
) : BaseObserver<Any>(d) {

  override fun onSuccess(response: BaseResponse<Any>) {
  }

  override fun onFail(response: BaseResponse<Any>) {
  }

}
