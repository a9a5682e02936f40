package consult.comments

import com.common.base.mvp.BasePresenterContract

/**
 * Adds nothing beyond the base contract for the comments view.
 */
interface CommentsPresenterContract : BasePresenterContract<CommentsView> {
}
