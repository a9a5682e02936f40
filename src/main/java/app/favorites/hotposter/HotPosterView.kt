package app.favorites.hotposter

import app.mvp.BaseView
import com.hikvision.security.support.bean.FavoriteHotPosterData

/**
 * 热点海报收藏契约
 */
interface HotPosterView : BaseView {

    /**
     * 本函数用于展示列表信息
     *
     * @param isFirstPage 是否是第一页的信息
     * @param rows        列表信息
     */
    fun showList(isFirstPage: Boolean, rows: List<FavoriteHotPosterData.FavoriteHotPoster>)

    /**
     * 本函数用于展示错误信息
     *
     * @param msg 错误内容
     */
    fun showError(msg: String?)

    /**
     * 本函数用于执行删除成功的操作
     */
    fun onDeleteSuccess(ids: String)
}
