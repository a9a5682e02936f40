/*
 * Presenter contract binding the comment presenter to CommentListView.
 */
package product.comment.ui

import app.mvp.BasePresenterContract

interface CommentView : BasePresenterContract<CommentListView>
