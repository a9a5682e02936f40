package app.productorder.confirm

import app.mvp.BasePresenterContract

/**
 * 确认下单界面Presenter
 */
interface ConfirmOrderPresenter : BasePresenterContract<ConfirmOrderView> {

}
