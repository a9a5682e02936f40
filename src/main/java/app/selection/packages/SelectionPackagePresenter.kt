/*
 * Pages selection packages 20 at a time. refresh resets pageNo to 1 and loadNextPage increments it
 * before requesting. PackagePageCallback reads pageNo back to choose between refresh and append
 * handling.
 */
package app.selection.packages

import velvavo.nav.VelvaVoApi
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

class SelectionPackagePresenter : BasePresenter<SelectionPackageListView>(), SelectionPackageView {
    var pageNo: Int = 1

    fun loadPage(pageNo: Int = this.pageNo) {
        VelvaVoApi.getService().fetchSelectionPackageList(pageSize = 20, pageNumber = pageNo)
            .compose(RxSchedulers.ioToMain())
            .subscribe(PackagePageCallback(this, disposable))
    }

    fun loadNextPage() {
        pageNo += 1
        loadPage()
    }

    fun refresh() {
        pageNo = 1
        loadPage()
    }
}
