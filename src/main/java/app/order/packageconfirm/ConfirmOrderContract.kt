/*
 * Ties the presenter contract to ConfirmOrderView and adds no members of its own.
 */
package app.order.packageconfirm

import app.mvp.BasePresenterContract

interface ConfirmOrderContract : BasePresenterContract<ConfirmOrderView> {

}
