/*
 * Presenter contract for the order confirm screen, bound to ConfirmView, with no extra members.
 */
package app.order.confirm.presenter

import app.mvp.BasePresenterContract

interface ConfirmPresenter : BasePresenterContract<ConfirmView> {

}
