/*
 * Handles the specs response for one goods item: it stamps the requested goodsId onto the returned
 * data, adds it to the recent-specs cache, then asks the view to show its empty state; failures
 * are ignored.
 */
package app.packagedetail

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.mall.buy.sku.bean.GoodsAllSpecsBean
import io.reactivex.disposables.CompositeDisposable
import mall.sku.cache.RecentGoodsSpecs

/**
 * 获取商品规格
 */
class GoodsSpecsCallback(private val presenter: PackagePresenter, private val goodsId: Int,
                         d: CompositeDisposable) : BaseObserver<GoodsAllSpecsBean>(d) {

  override fun onSuccess(response: BaseResponse<GoodsAllSpecsBean>) {
    val data = response.data
    // Null data skips both the cache and the view update.
    if (data != null) {
      // The id given at construction overwrites the response's value, so the cached entry carries
      // the id that was requested.
      data.goodsId = goodsId     //自己加上默认的商品id
      //加入缓存
      RecentGoodsSpecs.addRecent(data)
      presenter.view?.showEmpty()
    }
  }

  override fun onFail(response: BaseResponse<GoodsAllSpecsBean>) {
  }

}
