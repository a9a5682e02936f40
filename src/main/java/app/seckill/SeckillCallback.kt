package app.seckill

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.b2b.bean.SeckillListBean

class SeckillCallback(private val presenter: SeckillPresenter,disposable: CompositeDisposable):BaseObserver<List<SeckillListBean>>(disposable){
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: BaseResponse<List<SeckillListBean>>) {
        if (response.data != null) {
            presenter.getView()?.onLoadSuccess(presenter.pageIndex == 1, response.data as List<SeckillListBean>)
        } else {
            presenter.getView()?.onLoadFailed(presenter.pageIndex == 1, response.message)
        }
    }

    override fun onFail(response: BaseResponse<List<SeckillListBean>>) {
        presenter.getView()?.onLoadFailed(presenter.pageIndex == 1, response.message)
    }
}
