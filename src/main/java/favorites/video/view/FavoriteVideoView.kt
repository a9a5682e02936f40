package favorites.video.view

import app.mvp.BaseView
import com.hikvision.security.support.bean.MultiCheckedItemEntity

interface FavoriteVideoView: BaseView {

    /**
     * When isRefresh is true the rows replace the list; otherwise they are appended.
     */
    fun showVideos(isRefresh: Boolean, videos: List<MultiCheckedItemEntity>)

    fun showLoadError(message: String?)

    /**
     * A later page failed to load: the list's end offers a retry.
     */
    fun showLoadMoreError()

    /**
     * This carries whatever the presenter passed, which is the position string from deleteVideo.
     */
    fun showDeleteSuccess(positions: String)
}
