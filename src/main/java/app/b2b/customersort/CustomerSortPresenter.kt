/*
 * Presenter contract for the enterprise type screen, bound to CustomerSortView.
 */
package app.b2b.customersort

import app.mvp.BasePresenterContract

interface CustomerSortPresenter : BasePresenterContract<CustomerSortView>
