/*
 * Pull-to-refresh handler for the reply list: a pull starts only when the content cannot scroll
 * further up, and starting one asks the view model to reload the replies for the post and comment.
 */
package app.comment

import android.view.View
import com.hikvision.ugc.comments.ReplyCommentListActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class ReplyListRefreshHandler(private val activity: ReplyCommentListActivity):PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    override fun onRefreshBegin(frame: PtrFrameLayout) {
        activity.vm.reloadComments(activity.postId,
                activity.commentInfo.id)
    }
}
