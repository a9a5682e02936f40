package app.order.confirm.presenter

import lib.base.mvp.BasePresenterContract

/**
 * Marker contract for the ordinary order confirm screen; it adds nothing beyond the base.
 */
interface ConfirmPresenter : BasePresenterContract<ConfirmView> {

}
