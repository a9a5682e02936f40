package app.packagedetail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

class EmptyCallback(
  private val presenter: PackagePresenter,
  d: a_2
) : BaseObserver<Any>(d) {

  override fun onSuccess(response: BaseResponse<Any>) {
  }

  override fun onFail(response: BaseResponse<Any>) {
  }

}
