/*
 * Callbacks reporting a finished or failed list load, with flags telling first load, refresh and
 * load-more apart.
 */
package app.consult.list

import app.mvp.BaseView
import com.hikvision.security.support.consult.bean.ConsultListBean

interface ConsultListView:BaseView {

    fun showList(loadingMore: Boolean,refreshing:Boolean,items: ConsultListBean?)

    fun showListError(loadingMore:Boolean,refreshing:Boolean,message:String?)

}
