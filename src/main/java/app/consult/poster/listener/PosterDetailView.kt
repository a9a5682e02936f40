package app.consult.poster.listener

import app.mvp.BaseView
import com.hikvision.security.support.consult.bean.ConsultDetailBean

/**
 * 海报详情view
 */

interface PosterDetailView : BaseView {

    fun showDetail(bean: ConsultDetailBean?)

    fun onCodeResult(code: Int)

    fun showMessage(message: String?)

    /**
     * position echoes the index given to loadComments. This is called on success and on failure
     * alike.
     */
    fun onCommentSubmitted(position: Int, code: Int, message: String?)
}
