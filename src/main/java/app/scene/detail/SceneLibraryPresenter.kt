/*
 * Presenter contract bound to SceneLibraryView that adds a request to like a comment by its id and
 * content type.
 */
package app.scene.detail

import app.mvp.BasePresenterContract

interface SceneLibraryPresenter : BasePresenterContract<SceneLibraryView> {
    fun thumbUpComment(commentId: Int, contentType: String)
}
