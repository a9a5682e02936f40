package app.order.confirm.presenter

import lib.base.mvp.BasePresenterContract

/**
 * Marker contract for the flash sale confirm screen.
 */
interface SecKillPresenter : BasePresenterContract<SecKillView> {

}
