package favorites.video.view

import app.net.rx.BaseObserver
import app.ui.callbacks.toast.ToastUtils
import app.util.GsonUtil
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.FavoriteStudyVideoData
import com.hikvision.security.support.bean.FavoritesSceneVideoData
import io.reactivex.disposables.CompositeDisposable

class VideoListObserver(private val presenter: FavoriteVideoPresenter,
                        private val type: VideoType, disposable: CompositeDisposable?)
    : BaseObserver<Any>(disposable) {

    private val requestPage = presenter.page

    /**
     * The untyped data is turned back into JSON and then parsed as the type-specific wrapper.
     */
    override fun onSuccess(response: BaseResponse<Any>) {
        if (presenter.page != requestPage) return
        when (type) {
            VideoType.SCENES -> {
                val data = GsonUtil.fromJson(
                    GsonUtil.toJson(response.data), FavoritesSceneVideoData::class.java)

                // A null result or null rows throws. The refresh flag is true only when the page
                // is 1.
                presenter.currentView?.showVideos(requestPage == 1, data?.rows!!)
            }
            VideoType.STUDY -> {
                val data = GsonUtil.fromJson(
                    GsonUtil.toJson(response.data), FavoriteStudyVideoData::class.java)

                presenter.currentView?.showVideos(requestPage == 1, data?.rows!!)
            }
        }
    }

    override fun onFail(response: BaseResponse<Any>) {
        // A failure on the first page replaces the list with an error. Failures on later pages
        // step the page back, show a toast and turn the list's end into a retry of that page.
        if (requestPage == 1) {
            presenter.currentView?.showLoadError(response.message)
        } else {
            if (presenter.page == requestPage) presenter.page--
            presenter.currentView?.showLoadMoreError()
            ToastUtils.show(response.message)
        }
    }
}
