package app.consult.list

import com.common.base.mvp.BasePresenterContract

/**
 * Adds nothing beyond the base contract for the list view.
 */
interface ConsultListPresenterContract : BasePresenterContract<ConsultListView> {
}
