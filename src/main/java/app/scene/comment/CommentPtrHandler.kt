/*
 * Connects pull-to-refresh to the comment list. A pull is allowed only when the default handler
 * finds the content can be pulled down. Starting a refresh asks the presenter to reload from the
 * first page, using the activity's id and type.
 */
package app.scene.comment

import android.view.View
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class CommentPtrHandler(val activity: CommentListActivity): PtrHandler {

    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.presenter?.refreshComments(activity.getCommentId(), activity.getType())
    }

}
