/*
 * Presenter contract for the consult list, adding nothing to BasePresenterContract.
 */
package app.consult.list

import app.mvp.BasePresenterContract

interface ConsultListPresenterContract : BasePresenterContract<ConsultListView> {
}
