/*
 * Callbacks that the comments presenter and its request callbacks use to show comment pages, the
 * scene score, load failures and a failed score.
 */
package consult.comments

import app.mvp.BaseView
import com.hikvision.security.support.bean.SceneScoreData
import com.hikvision.security.support.consult.bean.ConsultCommentListBean

interface CommentsView:BaseView {

    fun showComments(loadingMore: Boolean, refreshing: Boolean,bean: ConsultCommentListBean)

    fun showCommentsError(isRefresh: Boolean, isLoadMore: Boolean)

    fun showSceneScore(data: SceneScoreData)

    fun showScoreError(score: Int, content: String)
}
