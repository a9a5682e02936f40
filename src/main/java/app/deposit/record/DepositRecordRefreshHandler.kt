/*
 * Drives pull-to-refresh for the deposit record list. A pull is allowed only when the content can
 * be pulled down, and starting a refresh resets the presenter to page 1 and reloads.
 */
package app.deposit.record

import android.view.View
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class DepositRecordRefreshHandler(
    private val activity: DepositRecordActivity
) : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.presenter?.refresh()
    }
}
