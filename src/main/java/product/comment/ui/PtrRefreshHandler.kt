/*
 * Pull-to-refresh handler: the library's default check decides whether the content can be pulled
 * down, and a refresh reloads page 1.
 */
package product.comment.ui

import android.view.View
import com.hikvision.product.comment.CommentListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class PtrRefreshHandler(val activity: CommentListActivity) : PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        // Uses the activity's current product id and filter index; without a presenter, nothing
        // happens.
        activity.presenter?.refresh(activity.itemId, activity.selectedIndex)
    }
}
