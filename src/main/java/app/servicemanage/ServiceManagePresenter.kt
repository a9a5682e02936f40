package app.servicemanage

import app.base.core.mvp.BasePresenterContract

/**
 * Presenter contract for the service management screen.
 */
interface ServiceManagePresenter : BasePresenterContract<ServiceManageView> {

}
