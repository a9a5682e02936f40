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
     * cancel echoes the flag given to toggleCollect (0 collects, 1 cancels). This is called on
     * success and on failure alike.
     */
    fun onCollectResult(cancel: Int, code: Int, message: String?)
}
