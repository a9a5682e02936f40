/*
 * Presenter contract type that ties BasePresenterContract to the SelectionPackageListView view.
 */
package app.selection.packages

import app.mvp.BasePresenterContract

interface SelectionPackageView : BasePresenterContract<SelectionPackageListView>
