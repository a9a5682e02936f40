/*
 * Lets the comments list be pulled to reload, and allows a pull only when the content is scrolled
 * to its top.
 */
package consult.comments

import android.view.View
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler

class RefreshHandler (private val activity: ConsultCommentsActivity): PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
    }

    /**
     * Passes whether the scene score has loaded, so the reload skips requesting it again when it
     * already has.
     */
    override fun onRefreshBegin(frame: PtrFrameLayout) {
        ConsultCommentsActivity.getCommentPresenter(activity)?.reloadComments(ConsultCommentsActivity.isSceneLoaded(activity), ConsultCommentsActivity.getContentId(activity), ConsultCommentsActivity.getContentType(activity))
    }

}
