/*
 * Callbacks through which the article presenter's observers deliver results. The data and message
 * parameters are nullable because they are passed straight from BaseResponse fields without
 * checks.
 */
package app.consult.presenter

import com.hikvision.security.support.consult.bean.ConsultDetailBean
import com.hikvision.security.support.consult.bean.ConsultListItemBean
import app.mvp.BaseView

interface ConsultView : BaseView {
    fun showDetailFailed(message: String?)
    fun showArticleDetail(data: ConsultDetailBean?)
    fun showRecommendFailed(message: String?)
    fun showRecommendList(data: List<ConsultListItemBean>?)
    fun showCollectResult(cancel: Int, code: Int, message: String?)
    fun showCommentResult(code: Int)
}
