package consult.video.detail

import app.mvp.BasePresenterContract

/**
 * 视频资讯详情协议类
 */
interface VideoDetailContract : BasePresenterContract<VideoDetailView>
