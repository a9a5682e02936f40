/*
 * Declares the presenter contract bound to InformationView, with no members beyond
 * BasePresenterContract.
 */
package app.consult.information

import app.mvp.BasePresenterContract

interface InformationPresenter : BasePresenterContract<InformationView> {

}
