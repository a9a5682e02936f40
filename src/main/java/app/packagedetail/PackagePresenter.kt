/*
 * Issues package requests through VelvaVoApi, applying RxSchedulers and subscribing a callback
 * that holds this presenter and its disposable; each callback reaches the view through
 * presenter.view.
 */
package app.packagedetail

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.fragment.loading.LoadingDialog
import velvavo.nav.VelvaVoApi

class PackagePresenter : BasePresenter<PackageDetailView>(), PackageDetailPresenter {

  override fun loadPackage(id: Int) {
    (view as? LoadingDialog)?.showLoading()
    // Loading is shown first only when the view is a LoadingDialog; PackageInfoCallback hides it
    // on completion.
    VelvaVoApi.getService().queryPackageInfo(id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(PackageInfoCallback(this, disposable))
  }

  override fun loadPackagesByType(id: Int, type: String) {
    // Sends doCommentThumbUp with the given type and id, and EmptyCallback discards the response.
    VelvaVoApi.getService().doCommentThumbUp(type = type, id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(EmptyCallback(this, disposable))
  }

  /**
   * 商品的规格列表
   */
  fun loadGoodsSpecs(goodsId: Int) {
    // goodsId is also handed to the callback, which writes it into the returned specs.
    VelvaVoApi.getService().fetchPackageAllSpecs(id = goodsId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(GoodsSpecsCallback(this, goodsId, disposable))
  }

}
