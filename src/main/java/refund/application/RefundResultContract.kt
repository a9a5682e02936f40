/*
 * Binds RefundResultPresenter to a RefundResultView; it adds no members.
 */
package refund.application

import app.mvp.BasePresenterContract

interface RefundResultContract : BasePresenterContract<RefundResultView> {
}
