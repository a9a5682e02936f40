package favorites.video.view

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.fragment.loading.LoadingDialog
import app.favorites.CollectionApiHolder

class FavoriteVideoPresenter: BasePresenter<FavoriteVideoView>(), FavoriteVideoContract {

    /**
     * Each observer keeps the value it was made with; a success that arrives after this value has
     * changed is dropped.
     */
    internal var page = 1

    // Gives the observers access to the attached view
    internal val currentView: FavoriteVideoView?
        get() = view

    fun loadVideos(type: VideoType) {
        // Requests 20 items per page, keyed by the type's key string.
        CollectionApiHolder.getApi().getCollection(
            type = type.key, pageSize = 20, page = page
        ).compose(RxSchedulers.transformer())
            .subscribe(VideoListObserver(this, type, disposable))
    }

    fun loadNextPage(type: VideoType) {
        // The page moves up before the call; a failed load steps it back (VideoListObserver), so
        // the next try asks for the same page.
        page++
        loadVideos(type)
    }

    fun refreshVideos(type: VideoType) {
        page = 1
        loadVideos(type)
    }

    fun deleteVideo(type: VideoType, ids: String, positions: String) {
        (view as? LoadingDialog)?.showWithText("删除中...")

        CollectionApiHolder.getApi().deleteCollection(
            type = type.key, id = ids
        ).compose(RxSchedulers.transformer())
            .subscribe(DeleteVideoObserver(this, positions, disposable))
    }
}
