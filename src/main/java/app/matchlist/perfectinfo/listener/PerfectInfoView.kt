/*
 * View interface adding one callback that receives a save result flag and string.
 */
package app.matchlist.perfectinfo.listener

import app.mvp.BaseView

interface PerfectInfoView : BaseView {

    fun onSaveResult(boolean: Boolean, str: String)
}
