package app.consult.video.task

import app.mvp.BaseView
import com.hikvision.security.support.consult.bean.ConsultDetailBean

interface VideoDetailView : BaseView {
    /**
     * 显示学习视频详情
     */
    fun showConsultDetail(detailBean: ConsultDetailBean?, videoType: String)

    /**
     * 显示学习视频详情出错
     */
    fun showDetailError(msg: String?, videoType: String)

    /**
     * resultCode is the raw code from the comment response, for success and failure alike.
     */
    fun onCommentResult(resultCode: Int, videoType: String)

    /**
     * cancel is the collect flag the request was sent with. msg is the response message.
     */
    fun onCollectResult(cancel: Int, resultCode: Int, msg: String?)
}
