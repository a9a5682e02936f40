/*
 * Presenter for the refund result screen; it adds only a tag.
 */
package refund.application

import app.mvp.BasePresenter

class RefundResultPresenter : BasePresenter<RefundResultView>(), RefundResultContract {
    val tag = "RefundResultPresenter"

}
