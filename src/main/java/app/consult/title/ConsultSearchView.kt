/*
 * View contract that receives either the title list or a failure message from TitleCallback.
 */
package app.consult.title

import app.mvp.BaseView
import com.hikvision.security.support.consult.bean.ConsultTitle

/**
 * 专案咨询标题view
 */

interface ConsultSearchView: BaseView {

    fun showTitles(titles: MutableList<ConsultTitle>?)

    fun showError(message: String?)
}
