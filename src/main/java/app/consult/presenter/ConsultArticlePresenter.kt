/*
 * Runs the requests for the article detail screen: each public method starts one request, applies
 * the RxSchedulers schedulers, and subscribes a small callback object that forwards the result to
 * the attached ConsultView. Detail and recommendation requests go through ConsultApi, while
 * thumb-up, collect and comment requests go through VelvaVoApi. The callbacks read the view
 * through attachedView() only when a result arrives, so a response that comes after the view has
 * detached is dropped.
 */
package app.consult.presenter

import app.consult.api.ConsultApi
import com.hikvision.quavinix.bean.ProjectConsultEnum
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import velvavo.nav.VelvaVoApi

class ConsultArticlePresenter : BasePresenter<ConsultView>(), ConsultPresenter {
  // Lets the callback classes reach the attached view
  fun attachedView(): ConsultView? = view

  fun loadArticleDetail(articleId: Int) {
    // Subscriptions are registered in disposable, so they follow the presenter's disposal.
    ConsultApi.getService().getConsultArticleDetail(id = articleId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(ArticleDetailCallback(this, disposable))
  }

  fun loadArticleRecommend(articleId: Int) {
    ConsultApi.getService().getConsultArticleDetailRecommend(id = articleId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(ArticleRecommendCallback(this, disposable))
  }

  fun thumbUpArticle(articleId: Int) {
    // Every VelvaVoApi call here passes ProjectConsultEnum.ARTICLE.type, so the server treats
    // the id as an article.
    VelvaVoApi.getService().doThumbUp(type = ProjectConsultEnum.ARTICLE.type, id = articleId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(ArticleThumbUpCallback(this, disposable))
  }

  /**
   * cancel goes both to the request and to CollectCallback, so the view learns which direction of
   * the toggle the result belongs to.
   */
  fun toggleCollect(articleId: Int, cancel: Int) {
    VelvaVoApi.getService().doCollect(type = ProjectConsultEnum.ARTICLE.type, contentId = articleId, cancel = cancel)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CollectCallback(this,cancel, disposable))
  }

  fun commentArticle(articleId: Int,comments:String) {
    VelvaVoApi.getService().doComment(type = ProjectConsultEnum.ARTICLE.type, id = articleId, content = comments)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CommentArticleCallback(this, disposable))
  }

  /**
   * Takes a comment id, not an article id, yet still sends the article type.
   */
  fun thumbUpComment(commentId: Int) {
    VelvaVoApi.getService().doCommentThumbUp(type = ProjectConsultEnum.ARTICLE.type, id = commentId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(CommentThumbUpCallback(this, disposable))
  }
}
