package app.scene.detail

import com.hikvision.quavinix.bean.ProjectConsultEnum
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity
import quavinix.detail.adapter.CommentAdapter

internal class SceneLibraryTabListener(
    private val activity: SceneDetailActivity
) : CommentAdapter.CommentActionListener {
    /**
     * A like is sent as a comment like for that id; the row is not updated locally.
     */
    override fun onLike(productId: Int) {
        activity.presenter?.thumbUpComment(
            productId, ProjectConsultEnum.SCENE_LIBRARY.type)
    }

    /**
     * Unlike is ignored, so no reload happens for it.
     */
    override fun onUnlike(productId: Int) {
        // NOP
    }
}
