/*
 * When the list reaches its end, asks the activity's presenter for the next page of the activity's
 * current video type; with no presenter nothing happens.
 */
package favorites.video.view

import app.ui.loadmore.adapter.OnLoadMoreListener
import com.hikvision.security.support.favorites.video.VideoActivity

class LoadMoreListener(private val activity: VideoActivity): OnLoadMoreListener {

    override fun onLoadMore() {
        activity.presenter?.loadNextPage(activity.videoType)
    }
}
