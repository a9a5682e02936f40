/*
 * Holds the state of the product detail screen and sends its network requests. Each request goes
 * through the api and RxSchedulers to a callback object that writes the result back into this view
 * model's LiveData. Each callback is tied to the shared disposable. Most actions read
 * productDetail, so a successful requestProducts must fill it first. Comparison state lives in a
 * local ProductStore keyed by sourceTag: submitSelection adds or removes the selected sku there,
 * and checkPkState refreshes isPk from it. The cart, comparison and tool actions each send an
 * analytics event built from productDetail before they act.
 */
package app.product.detail2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers
import app.analytics.sensors.SensorsAnalytics
import app.account.AccountManager
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import product.api.ProductApi
import product.store.ProductStore
import com.hikvision.product.bean.ProductCommentListBean
import com.hikvision.product.bean.ProductDetailBean
import com.hikvision.product.bean.Sku
import app.product.contrast.joinPk
import app.product.contrast.removePk
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ProductViewModel : MvvmViewModel() {
  /**
   * Built on first access through ProductApiProvider, so no service is created until a request
   * method runs.
   */
  internal val api: ProductApi.ProductApiService by lazy(ProductApiProvider)

  val productDetail = MutableLiveData<ProductDetailBean>()

  val sourceTag: String = "yun"

  val skuList = MutableLiveData<List<Sku>>()

  private val db: ProductStore by lazy(ProductDataProvider)

  /**
   * Lazily observes the stored comparison count for sourceTag; reading it first also creates the
   * lazy db if nothing has touched it yet.
   */
  val pkCount by lazy {
    db.observeCount(sourceTag)
  }

  val isPk = MutableLiveData<Boolean>()

  val count = MutableLiveData<Int>()

  val selectedIndex = MutableLiveData(0)

  val ugcDiscuss = MutableLiveData<UGCDiscussBeanWarp>()

  val commentList = MutableLiveData<ProductCommentListBean>()

  /**
   * isPk and count start with values, so isPk.value!! in submitSelection does not throw before
   * checkPkState has run.
   */
  init {
    isPk.value = false
    count.value = 0
  }

  /**
   * Launches on IO but switches straight to Main, so loadUgcDiscuss of FetchItemCoroutine starts
   * on the main thread.
   */
  fun fetchItem(itemId: String, source: String) = viewModelScope.launch(Dispatchers.IO) {
    withContext(Dispatchers.Main) {
      FetchItemCoroutine(this@ProductViewModel, itemId, source).loadUgcDiscuss()
    }
  }

  fun requestProducts(ids: String, source: String?) =
      api.getProductDetail(ids, source)
          .compose(RxSchedulers.applySchedulers())
          .subscribe(ProductDetailCallback(this, disposable))

  /**
   * The cart-count request is sent only for a logged-in user; otherwise nothing is requested.
   */
  fun loadFirstPage() {
    // 需要判断是否登录
    if (AccountManager.isLoggedIn()) {
      api.getCartCount()
          .compose(RxSchedulers.applySchedulers())
          .subscribe(PkCountCallback(this, disposable))
    }
  }

  fun loadNextPage() {
    if (AccountManager.isLoggedIn()) {
      api.getCurrentMatchList(userType = 0)
          .compose(RxSchedulers.applySchedulers())
          .subscribe(MatchCountCallback2(this, disposable))
    }
  }

  fun loadCommentList(productId: Int) {
    // Asks for a page size of three comments, with the numeric id sent as a string.
    api.getOrderCommentList(productId.toString(), pageSize = 3)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(CommentListCallback(this, disposable))
  }

  fun addToShoppingCart(
    specs: String?,
    businessCurrency: String?,
    quantityUnit: Int
  ) {

    // Fields are read through ?., so a missing productDetail or bean leaves null values that
    // JSONObject.put drops from the event. A JSONException is only printed, and the cart request
    // still goes out.
    try {
      val param = JSONObject()
      param.put("productId", productDetail.value?.skuBean?.spuId)
      param.put("productName", productDetail.value?.skuBean?.name)
      param.put("commodityId", productDetail.value?.skuBean?.productId)
      param.put("commodityName", productDetail.value?.spuBean?.subTitle)
      param.put("commodityTag", productDetail.value?.spuBean?.saleTagName)
      param.put("firstCommodityClass", productDetail.value?.spuBean?.parentCategoryName)
      param.put("secondCommodityClass", productDetail.value?.spuBean?.categoryName)
      param.put("presentPrice", productDetail.value?.skuBean?.sapPrice)
      param.put("quantityUnit", quantityUnit)
      SensorsAnalytics.track("B2CProductAddToShoppingCartClick", param)
    } catch (ex: JSONException) {
      ex.printStackTrace()
    }

    api.addProductToCart(itemId = specs, productId = businessCurrency, quantity = quantityUnit)
        .compose(RxSchedulers.applySchedulers())
        .subscribe(AddToCartCallback(this, disposable))
  }

  fun checkPkState(skuId: Long) {
    // isPk becomes true exactly when the store holds a record for this sku id under sourceTag.
    val find = db.findProduct(skuId, sourceTag)
    isPk.value = find != null
  }

  /**
   * 添加匹配 / 移除匹配
   */
  fun submitSelection() {
    // Toggles comparison. If the product is already compared it is removed; otherwise the selected
    // sku is added. Either way isPk is re-read at the end. Every productDetail.value!! throws if
    // no detail has loaded.
    val ppp = isPk.value!!
    if (ppp) {
      db.removePk(productDetail.value!!.skuBean.id.toLong(), sourceTag)
    } else {
      // The first image becomes the stored icon, or an empty string when there are no images.
      val icon = if (!productDetail.value!!.images.isEmpty()) {
        productDetail.value!!.images[0]
      } else ""

      Logger.t("ogami").d(productDetail.value!!.images)

      val virtualItems = skuList.value
      // With no sku list nothing is added, and the method returns before checkPkState, so isPk
      // stays false.
      if (virtualItems.isNullOrEmpty()) {
        return
      }

      //添加至产品对比
      try {
        val param = JSONObject()
        param.put("productId", productDetail.value?.skuBean?.spuId)
        param.put("productName", productDetail.value?.skuBean?.name)
        param.put("commodityId", productDetail.value?.skuBean?.productId)
        param.put("commodityName", productDetail.value?.spuBean?.subTitle)
        param.put("commodityTag", productDetail.value?.spuBean?.saleTagName)
        param.put("firstCommodityClass", productDetail.value?.spuBean?.parentCategoryName)
        param.put("secondCommodityClass", productDetail.value?.spuBean?.categoryName)
        param.put("presentPrice", productDetail.value?.skuBean?.sapPrice)
        SensorsAnalytics.track("B2CProductAddToCompareClick", param)
      } catch (ex: JSONException) {
        ex.printStackTrace()
      }
      var virtualItem: Sku? = null
      // The loop keeps going after a match, so the last sku with select set wins. With none
      // selected, joinPk is skipped.
      for (it in skuList.value!!) {
        if (it.select) {
          virtualItem = it
        }
      }
      if (virtualItem != null) {
        db.joinPk(
            productDetail.value!!.pId.toString(),
            sourceTag,
            productDetail.value?.spuBean?.name,
            productDetail.value?.spuBean?.subTitle,
            selectSku = virtualItem,
            productDetail.value!!.skuBean.sapPrice.toString(),
            icon
        )
      }
    }

    // Re-reads isPk from the store by skuBean.id after the add or remove.
    checkPkState(productDetail.value!!.skuBean.id.toLong())
  }

  fun addToTool() {
    try {
      val param = JSONObject()
      param.put("productId", productDetail.value?.skuBean?.spuId)
      param.put("productName", productDetail.value?.skuBean?.name)
      param.put("commodityId", productDetail.value?.skuBean?.productId)
      param.put("commodityName", productDetail.value?.spuBean?.subTitle)
      param.put("commodityTag", productDetail.value?.spuBean?.saleTagName)
      param.put("firstCommodityClass", productDetail.value?.spuBean?.parentCategoryName)
      param.put("secondCommodityClass", productDetail.value?.spuBean?.categoryName)
      param.put("presentPrice", productDetail.value?.skuBean?.sapPrice)
      SensorsAnalytics.track("B2CProductAddToToolClick", param)
    } catch (ex: JSONException) {
      ex.printStackTrace()
    }

    // Both ids come from skuBean through !!, so a missing spuId or productId throws before the
    // request is built.
    api.addToCurrentMatchList(
        itemId = productDetail.value?.skuBean?.spuId!!,
        productId = productDetail.value?.skuBean?.productId!!
    )
        .compose(RxSchedulers.applySchedulers())
        .subscribe(AddSuccessCallback(this, disposable))
  }
}
