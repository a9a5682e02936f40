/*
 * Receives page results from the presenter: showData gets the loaded items and the page size,
 * showError gets a message, and each call is flagged as first page or not.
 */
package app.consult.information

import app.mvp.BaseView
import com.hikvision.security.support.bean.IAvp

interface InformationView : BaseView {
    fun <T : IAvp> showData(isFirstPage: Boolean, data: List<T>, pageSize: Int)

    fun showError(isFirstPage: Boolean, message: String?)
}
