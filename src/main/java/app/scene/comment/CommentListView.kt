/*
 * View contract for the comment list. The presenter hands it each fetched page and flags whether
 * it is the first page.
 */
package app.scene.comment

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.quavinix.bean.ProjectDetailComment
import app.mvp.BaseView

interface CommentListView : BaseView {
    fun showComments(isFirstPage: Boolean, response: BaseResponse<List<ProjectDetailComment>>)
}
