package app.selection.packages

import lib.base.mvp.BasePresenterContract

/**
 * Presenter contract bound to the package list view.
 */
interface SelectionPackageView : BasePresenterContract<SelectionPackageListView>
