/*
 * Contract for the detail presenter: load a package by id, or by id and type.
 */
package app.packagedetail

import app.mvp.BasePresenterContract

interface PackageDetailPresenter : BasePresenterContract<PackageDetailView> {
    fun loadPackage(id: Int)

    fun loadPackagesByType(id: Int, type: String)
}
