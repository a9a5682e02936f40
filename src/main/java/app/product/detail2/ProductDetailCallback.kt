/*
 * Passes the product-detail response to ProductViewModel. Failures and responses without a skuBean
 * go to errorLiveData as a code and message pair. Only responses that include a sku reach
 * productDetail.
 */
package app.product.detail2

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import com.hikvision.product.bean.ProductDetailBean
import com.orhanobut.logger.Logger

class ProductDetailCallback(
  private val viewModel: ProductViewModel,
  disposable: io.reactivex.disposables.CompositeDisposable
) : BaseObserver<ProductDetailBean>(disposable) {
  override fun onFail(response: BaseResponse<ProductDetailBean>) {
    // A null message becomes an empty string, so observers always receive a non-null Pair.
    viewModel.errorLiveData.value = Pair(response.code, response.message ?: "")
    Logger.t("ogami").d(response)
  }


  override fun onSuccess(response: BaseResponse<ProductDetailBean>) {
    // 如果商品下架了 skuBean 是 null
    if (response.data?.skuBean == null) {
      viewModel.errorLiveData.value = response.code to "商品过期不存在/商品已下架"
      return
    }

    response.data?.let {
      viewModel.productDetail.value = it
    }
  }

}
