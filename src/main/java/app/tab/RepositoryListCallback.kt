/*
 * Turns one page of a favorites list reply into entities for the view. The untyped response data
 * is serialized back to JSON and parsed into the data class for the requested tab, and its rows go
 * to showLibraries with a first-page flag. Failures on the first page reach the view as an error,
 * while later pages only toast.
 */
package app.tab

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.FavoriteInformationData
import com.hikvision.security.support.bean.FavoriteProjectLibraryData
import com.hikvision.security.support.bean.FavoriteSceneLibraryData
import io.reactivex.disposables.CompositeDisposable

internal class RepositoryListCallback(
    private val presenter: VideoListPresenter,
    private val type: TabType,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    /**
     * Captured once at construction, so later page changes in the presenter do not affect this
     * reply: a reply for page 1 passes true as isFirstPage, one for page 3 passes false.
     */
    private val requestPage = presenter.accessPage()

    override fun onFail(response: BaseResponse<Any>) {
        // A failed first page is shown in the view, later pages only toast
        if (requestPage == 1) {
            presenter.accessView()?.showError(response.message)
        } else {
            ToastUtils.showToast(response.message)
        }
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        when (type) {
            TabType.NEWS -> {
                // A null parse result or null rows throws at the !! instead of reaching the view.
                val data = GsonUtil.fromJson(GsonUtil.toJson(response.data), FavoriteInformationData::class.java)
                presenter.accessView()?.showLibraries(requestPage == 1, data?.rows!!)
            }
            TabType.SCENES -> {
                val data = GsonUtil.fromJson(GsonUtil.toJson(response.data), FavoriteSceneLibraryData::class.java)
                presenter.accessView()?.showLibraries(requestPage == 1, data?.rows!!)
            }
            TabType.PROJECTS -> {
                val data = GsonUtil.fromJson(GsonUtil.toJson(response.data), FavoriteProjectLibraryData::class.java)
                presenter.accessView()?.showLibraries(requestPage == 1, data?.rows!!)
            }
        }
    }
}
