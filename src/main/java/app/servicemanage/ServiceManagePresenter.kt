/*
 * Presenter contract for the service manage screen, adding nothing beyond the base contract.
 */
package app.servicemanage

import app.mvp.BasePresenterContract

interface ServiceManagePresenter : BasePresenterContract<ServiceManageView> {

}
