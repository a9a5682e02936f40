/*
 * Callback the modify screen implements to learn whether an update succeeded and the server's
 * message.
 */
package matchlist.modify

import app.mvp.BaseView

interface ModifyMatchListView : BaseView {
    fun onModifyResult(success: Boolean, msg: String)
}
