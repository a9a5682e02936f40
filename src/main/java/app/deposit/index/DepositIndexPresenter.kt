package app.deposit.index

import app.mvp.BasePresenterContract

/**
 * 充值首页 P
 */
interface DepositIndexPresenter : BasePresenterContract<DepositIndexView> {
}
