package app.tab

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.fragment.loading.LoadingDialog
import app.favorites.CollectionApiHolder

internal class VideoListPresenter : BasePresenter<RepositoryView>(), RepositoryPresenterContract {

    private var page = 1

    // Lets the list and delete callbacks reach the page number and the attached view.
    fun accessPage() = page

    fun accessView(): RepositoryView? = getView()

    fun loadVideos(type: TabType) {
        val requested = page
        CollectionApiHolder.getApi().getCollection(
            type = type.label, pageSize = 10, page = requested
        ).compose(RxSchedulers.transformer())
            .doOnNext { if (!it.isSuccess && requested > 1 && page == requested) page-- }
            .doOnError { if (requested > 1 && page == requested) page-- }
            .subscribe(RepositoryListCallback(this, type, disposable))

    }

    override fun loadNextPage(type: TabType) {
        // The page counter moves up before the request is sent, and a failed load moves it
        // back.
        page++
        loadVideos(type)
    }

    /**
     * Resetting to 1 makes the next load fetch the first page of 10 items.
     */
    override fun refreshVideos(type: TabType) {
        page = 1
        loadVideos(type)
    }

    /**
     * The position is handed to the delete callback instead of the id, so the view gets the
     * position back.
     */
    override fun deleteVideo(type: TabType, id: String, position: String) {
        (view as? LoadingDialog)?.showWithText("删除中...")

        CollectionApiHolder.getApi().deleteCollection(
            type = type.label, id = id
        ).compose(RxSchedulers.transformer())
            .subscribe(RepositoryDeleteCallback(this, position, disposable))

    }

}
