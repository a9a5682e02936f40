package app.packagedetail

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.ui.loading.LoadingDialog
import velvavo.nav.ApiClient

class PackagePresenter : BasePresenter<PackageDetailView>(), PackageDetailPresenter {

  override fun loadPackage(id: Int) {
    (view as? LoadingDialog)?.showLoading()
    ApiClient.service().getPackageInfo(id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(PackageInfoCallback(this, disposable))
  }

  override fun loadPackagesByType(id: Int, type: String) {
    ApiClient.service().requestByType(type = type, id = id)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(EmptyCallback(this, disposable))
  }

  /**
   * 商品的规格列表
   */
  fun loadGoodsSpecs(goodsId: Int) {
    ApiClient.service().getGoodsAllSpecs(goodsId = goodsId)
      .compose(RxSchedulers.applySchedulers())
      .subscribe(GoodsSpecsCallback(this, goodsId, disposable))
  }

}
