package app.b2b.customersort

import app.common.base.mvp.BasePresenterContract

/**
 * Adds no members; it only fixes the view type to CustomerSortView.
 */
interface CustomerSortPresenter : BasePresenterContract<CustomerSortView>
