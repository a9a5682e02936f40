package app.projectdetail.consult

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.ui.loading.LoadingDialog
import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.velvavo.bean.params.SubmitCommentParams
import app.util.GsonUtil
import velvavo.nav.ApiClient

class ConsultPresenterImpl : BasePresenter<ConsultView>(), ConsultPresenter {

  fun loadConsult(id: Int) {
    ApiClient.service().requestConsult(
      type = ProjectConsultEnum.SOLUTION_LIBRARY.type, id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(SubmitCallback(this, disposable))
  }

  /**
   * 删除评论
   */
  fun deleteComment(commentId: Int) {
    (view as? LoadingDialog)?.showLoading()
    ApiClient.service().deleteComment(commentId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(DeleteCallback(this, disposable))
  }

  /**
   * 提交评论
   */
  fun submitComment(commentId: Int, content: String) {
    val paramsObj = SubmitCommentParams(commentId, content = content)
    val api = ApiClient.service()
    val body = GsonUtil.toRequestBody(paramsObj)
    api.submitComment(body)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CommentCallback(this, disposable))
  }

  fun toggleCollect (id: Int, collect: Int) {
    ApiClient.service().collectConsult(
      type = ProjectConsultEnum.SOLUTION_LIBRARY.type, id = id, collect = collect)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CollectCallback(this, collect, id, disposable))
  }

}
