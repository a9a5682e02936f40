/*
 * Receives the modify result as a success flag and a server message.
 */
package matchlist.commoditymanage

import app.mvp.BaseView

interface ModifyMatchProductView : BaseView {
    fun onModifyResult(success: Boolean, msg: String)
}
