/*
 * Screen contract through which loaded hot-sale pages and errors are delivered, each flagged as
 * first page or not.
 */
package app.home.hotsale

import com.hikvision.hikhome.bean.HotSaleBean
import app.mvp.BaseView

interface HotSaleView : BaseView {

    fun showHotSales(isFirstPage: Boolean, data: List<HotSaleBean>)

    fun showError(isFirstPage: Boolean, message: String?)
}
