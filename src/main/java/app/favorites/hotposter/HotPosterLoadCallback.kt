/*
 * Observer for one page load. A failure on the first page goes to the view's error state, a
 * failure on a later page only shows a toast, and parsed rows go to showList.
 */
package app.favorites.hotposter

import app.util.GsonUtil
import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.FavoriteHotPosterData
import io.reactivex.disposables.CompositeDisposable

/**
 * 数据加载的网络访问回调处理
 */
class HotPosterLoadCallback(private val presenter: HotPosterPresenterImpl, t: CompositeDisposable)
    : BaseObserver<Any>(t) {

    /**
     * Fixed when loadPage creates this observer, so the response is handled according to the page
     * it requested.
     */
    private val isFirstPage: Boolean = presenter.page == 1

    override fun onFail(response: BaseResponse<Any>) {
        if (isFirstPage) {
            presenter.view?.showError(response!!.message)
        } else {
            ToastUtils.showToast(response!!.message)
        }
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        // The data field is typed Any, so it is turned back into JSON and parsed as
        // FavoriteHotPosterData.
        val data = GsonUtil.fromJson(GsonUtil.toJson(response.data), FavoriteHotPosterData::class.java)
        presenter.view?.showList(isFirstPage, data!!.rows!!)
    }
}
