/*
 * Contract tying the consult presenter to ConsultView, adding no members of its own.
 */
package app.projectdetail.consult

import app.mvp.BasePresenterContract

interface ConsultPresenter : BasePresenterContract<ConsultView> {
}
