package consult.video.detail

import com.hikvision.security.support.consult.bean.ConsultDetailBean
import app.mvp.BaseView
import favorites.video.view.VideoType

/**
 * 视频详情的View类
 */
interface VideoDetailView : BaseView {

    /**
     * 更新视频收藏状态返回
     */
    fun onCollectStateResult(state: Int, code: Int, msg: String?)

    /**
     * 提交评论 返回
     */
    fun onCommentResult(code: Int, videoType: VideoType)

    /**
     * 获取资讯详情返回
     */
    fun onConsultDetailLoaded(data: ConsultDetailBean?, videoType: VideoType)

    /**
     * 获取资讯详情失败
     */
    fun onConsultDetailFailed(msg: String?, videoType: VideoType)

}
