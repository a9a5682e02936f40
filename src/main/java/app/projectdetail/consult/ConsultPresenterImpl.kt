/*
 * Sends solution-library requests for thumb up, detail, comment and collect, each through
 * VelvaVoApi with RxSchedulers and a callback holding this presenter and its disposable. Thumb-up
 * and collect pass the SOLUTION_LIBRARY type, and only loadSolutionDetail shows a loading
 * indicator first.
 */
package app.projectdetail.consult

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.fragment.loading.LoadingDialog
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.velvavo.bean.params.SubmitCommentParams
import app.util.GsonUtil
import velvavo.nav.VelvaVoApi

class ConsultPresenterImpl : BasePresenter<ConsultView>(), ConsultPresenter {

  fun thumbUp(id: Int) {
    // The type is fixed to SOLUTION_LIBRARY, so only the id varies per call.
    VelvaVoApi.getService().doThumbUp(
      type = ProjectConsultEnum.SOLUTION_LIBRARY.type, id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(ThumbUpCallback(this, disposable))
  }

  /**
   * 解决方案详情
   */
  fun loadSolutionDetail(contentId: Int) {
    (view as? LoadingDialog)?.showLoading()
    // The loading indicator above appears only when the view is a LoadingDialog.
    VelvaVoApi.getService().getSolutionDetail(contentId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(SolutionDetailCallback(this, disposable))
  }

  /**
   * 提交评论
   */
  fun submitComment(commentId: Int, content: String) {
    // commentId fills the first constructor argument and the text is passed by name as content.
    val paramsObj = SubmitCommentParams(commentId, content = content)
    val api = VelvaVoApi.getService()
    // GsonUtil serializes the params into the request body that saveComment sends.
    val body = GsonUtil.toRequestBody(paramsObj)
    api.saveComment(body)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CommentCallback(this, disposable))
  }

  fun toggleCollect (id: Int, collect: Int) {
    // collect goes out as the cancel flag and is handed to CollectCallback with the id, so a
    // failure can report both back to the view.
    VelvaVoApi.getService().doCollect(
      type = ProjectConsultEnum.SOLUTION_LIBRARY.type, contentId = id, cancel = collect)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CollectCallback(this, collect, id, disposable))
  }

}
