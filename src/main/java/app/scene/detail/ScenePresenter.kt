/*
 * Issues the scene library network requests for one scene and routes each reply to its own
 * callback object, which updates the attached view. Every request is composed with
 * RxSchedulers.io() and subscribed with the presenter's shared CompositeDisposable, so all
 * subscriptions can be disposed together. AccountManager.isExpired() chooses which scene detail
 * endpoint is called.
 */
package app.scene.detail

import app.account.AccountManager
import com.hikvision.quavinix.bean.ProjectConsultEnum
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import velvavo.nav.VelvaVoApi

/**
 * 场景库
 */
class ScenePresenter : BasePresenter<SceneLibraryView>(), SceneLibraryPresenter {

    internal fun loadSceneDetail(sceneId: Int) {
        getView()?.showLoading()
        // showLoading runs before the request, and SceneDetailCallback hides it on completion. An
        // expired account uses the B2B endpoint, the same check SceneProductAdapter uses to show
        // dealer prices.
        if (!AccountManager.isExpired()) {
            VelvaVoApi.getService().getSceneDetail(id = sceneId)
        } else {
            VelvaVoApi.getService().getSceneDetailForB2B(id = sceneId)
        }
            .compose(RxSchedulers.io())
            .subscribe(SceneDetailCallback(this, disposable))
    }

    internal fun loadRecommendList(sceneId: Int) {
        VelvaVoApi.getService().getSceneRelevant(id = sceneId)
            .compose(RxSchedulers.io())
            .subscribe(RecommendListCallback(this, disposable))
    }

    /**
     * Likes are fire-and-forget: SilentActionCallback ignores both outcomes, so the view gets no
     * feedback.
     */
    internal fun thumbUp(sceneId: Int) {
        VelvaVoApi.getService().doThumbUp(
            type = ProjectConsultEnum.SCENE_LIBRARY.type,
            id = sceneId
        )
            .compose(RxSchedulers.io())
            .subscribe(SilentActionCallback(this, disposable))
    }

    /**
     * action is sent as the cancel flag and also handed to CollectCallback, which treats 1 as
     * uncollect when choosing its toast.
     */
    internal fun toggleCollect(sceneId: Int, action: Int) {
        VelvaVoApi.getService().doCollect(type = ProjectConsultEnum.SCENE_LIBRARY.type, contentId = sceneId, cancel = action)
            .compose(RxSchedulers.io())
            .subscribe(CollectCallback(this, action, sceneId, disposable))
    }

    internal fun postComment(sceneId: Int, comment: String) {
        VelvaVoApi.getService().doComment(type = ProjectConsultEnum.SCENE_LIBRARY.type, id = sceneId, content = comment)
            .compose(RxSchedulers.io())
            .subscribe(CommentCallback(this, disposable))
    }

    /**
     * Unlike the scene calls, which use the scene library type, this one takes its content type
     * from the caller.
     */
    override fun thumbUpComment(commentId: Int, contentType: String) {
        VelvaVoApi.getService().doCommentThumbUp(type = contentType, id = commentId)
            .compose(RxSchedulers.io())
            .subscribe(SilentCallback(this, disposable))
    }

    /**
     * ProductCanBuyCallback passes this id on to openProductDetail.
     */
    internal fun checkProductCanBuy(id: Int) {
        VelvaVoApi.getService().getProductCanBuy(itemId = id)
            .compose(RxSchedulers.io())
            .subscribe(ProductCanBuyCallback(this, id, disposable))
    }
}
