package app.matchlist.history.ui

import com.hikvision.matchlist.bean.HistoryListItemBean
import app.mvp.BaseView

/**
 * Views may also implement LoadingDialog; the presenter and observer cast to it to show or hide
 * loading.
 */
interface HistoryView : BaseView {

    /**
     * 显示结果
     *
     * @param isSuccess 是否成功
     * @param message   消息
     */
    fun showResult(isSuccess: Boolean, message: String)

    /**
     * 展示历史办展列表
     *
     * @param isSuccess 是否成功
     * @param message 消息
     * @param data 获取到的数组数据
     */
    fun onHistoryLoaded(isSuccess: Boolean, message: String?, data: List<HistoryListItemBean>?)
}
