/*
 * Sends the result of a seckill list request to the presenter's view and treats a response with
 * null data as a failure.
 */
package app.seckill

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.b2b.bean.SeckillListBean

class SeckillCallback(private val presenter: SeckillPresenter,disposable: CompositeDisposable):BaseObserver<List<SeckillListBean>>(disposable){
    /**
     * Captured when the callback is built, so it reflects the page that was requested even if
     * pageIndex changes before the response arrives.
     */
    private val isFirstPage = presenter.pageIndex == 1

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: BaseResponse<List<SeckillListBean>>) {
        if (response.data != null) {
            presenter.getView()?.onLoadSuccess(isFirstPage, response.data as List<SeckillListBean>)
        } else {
            presenter.getView()?.onLoadFailed(isFirstPage, response.message)
        }
    }

    /**
     * Failures also carry the captured flag, so the view can tell a failed refresh from a failed
     * load-more.
     */
    override fun onFail(response: BaseResponse<List<SeckillListBean>>) {
        presenter.getView()?.onLoadFailed(isFirstPage, response.message)
    }
}
