/*
 * Presenter contract for the comment list, bound to CommentListView and adding no methods of its
 * own.
 */
package app.scene.comment

import app.mvp.BasePresenterContract

interface CommentPresenter : BasePresenterContract<CommentListView>
