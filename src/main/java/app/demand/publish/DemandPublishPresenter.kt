/*
 * Presenter contract for the demand publish screen, bound to DemandPublishView, adding no members.
 */
package app.demand.publish

import app.mvp.BasePresenterContract

interface DemandPublishPresenter : BasePresenterContract<DemandPublishView> {
}
