/*
 * Reports the result of a collect toggle, where collect equal to 1 selects the cancel-collect
 * messages.
 */
package app.projectdetail.consult

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable

class CollectCallback(private val presenter: ConsultPresenterImpl, private val collect: Int,
                      private val id: Int, d: CompositeDisposable) : BaseObserver<Any>(d) {

  override fun onSuccess(response: BaseResponse<Any>) {
    // collect is the value sent as cancel, so 1 shows the cancel-collect success text.
    if(collect == 1){
      ToastUtils.show("取消收藏成功")
    }else{
      ToastUtils.show("")
    }
  }

  override fun onFail(response: BaseResponse<Any>) {
    // On failure the view gets the same id and collect values that were sent.
    presenter.view?.updateCollectState(id, collect)
    if(collect == 1) {
      ToastUtils.show("")
    }else{
      ToastUtils.show("")
    }
  }

}
