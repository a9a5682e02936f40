/*
 * Presenter contract for the comments screen, adding nothing to BasePresenterContract.
 */
package consult.comments

import app.mvp.BasePresenterContract

interface CommentsPresenterContract : BasePresenterContract<CommentsView> {
}
