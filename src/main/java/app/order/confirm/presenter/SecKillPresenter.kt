/*
 * Presenter contract for the seckill screen, bound to SecKillView, with no extra members.
 */
package app.order.confirm.presenter

import app.mvp.BasePresenterContract

interface SecKillPresenter : BasePresenterContract<SecKillView> {

}
