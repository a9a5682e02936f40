/*
 * Holds the state of a B2B product detail page and starts its network and local-store actions.
 * Each request goes through the lazily created api service and RxSchedulers.ioToMain. A callback
 * observes each request and receives this model and its shared disposable. skuList, selectedIndex
 * and isPk are linked: refreshSelection flags one SKU as selected, and checkPkState looks that SKU
 * up in the local store. The cart, compare and tool actions each send an analytics event before
 * they act.
 */
package app.product.detail2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsabex.base.mvvm.core.MvvmViewModel
import app.net.rx.RxSchedulers
import app.analytics.sensors.SensorsAnalytics
import com.hikvision.data.bean.ugc.UGCDiscussBeanWarp
import com.hikvision.product.bean.Sku
import com.hikvision.product.bean.b2b.ProductDetailB2B
import app.product.contrast.joinPk
import app.product.contrast.removePk
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers

class ProductDetailViewModel : MvvmViewModel() {
    /**
     * Index into skuList of the chosen SKU. refreshSelection reads it, so it must be within the
     * list's bounds when that runs.
     */
    var selectedIndex = 0
    val productDetail = MutableLiveData<ProductDetailB2B>()
    val skuList = MutableLiveData<List<Sku>>()
    val ugcDiscuss = MutableLiveData<UGCDiscussBeanWarp>()

    /**
     * Starts at 0, so observers see a number before any cart reply arrives.
     */
    val cartCount = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Starts false. checkPkState sets it after each lookup, and compareSelectedSku unwraps it with
     * !!.
     */
    val isPk = MutableLiveData<Boolean>().apply { value = false }
    val totalCount = MutableLiveData(0)
    val businessType = "b2b"
    /**
     * Stays -1 until set from outside. addToShoppingCart sends it as the cartItemType text.
     */
    var sourceType = -1
    val api by lazy { ProductApiProvider() }
    /**
     * The provider object itself is the lazy initializer, so the service is fetched on first use,
     * as for api.
     */
    val ugcService by lazy(ProductApiProvider)
    val db by lazy { ProductDataProvider() }
    /**
     * The CartCountProvider instance is the lazy initializer and receives this model; it runs the
     * first time pkCount is read.
     */
    val pkCount: LiveData<Int> by lazy(CartCountProvider(this))

    fun loadCartCount() {
        api.getCurrentMatchList(userType = 1).compose(RxSchedulers.ioToMain())
                .subscribe(MatchCountCallback(this, disposable))
    }

    fun reloadCart() {
        api.getB2BCartCount().compose(RxSchedulers.ioToMain())
                .subscribe(CartCountCallback(this, disposable))
    }

    fun checkPkState(skuId: Long) {
        // The lookup uses the SKU id plus the fixed b2b business type; any stored entry means the
        // SKU is in the pk list.
        val product = db.findProduct(skuId, businessType)
        isPk.value = product != null
    }

    /** Loads the product detail of the item the page was opened with (its SKUs and shop). */
    fun loadProductDetail(itemId: String) {
        api.loadSku(itemId = itemId).compose(RxSchedulers.ioToMain())
                .subscribe(DownloadCallback(this, disposable))
    }

    fun removeSku(skuId: String) {
        // Requests SKU data by skuId instead of itemId and passes the reply to the same
        // DownloadCallback as loadProductDetail.
        api.loadSku(skuId = skuId).compose(RxSchedulers.ioToMain())
                .subscribe(DownloadCallback(this, disposable))
    }

    /**
     * The first SKU flagged select, or null when the list is unset or no SKU is flagged.
     */
    val selectedSku
        get() = skuList.value?.find { it.select }

    fun addToShoppingCart(count: Int) {
        val sku = selectedSku
        // A selected SKU and a loaded detail are both required, because the request reads the shop
        // and item ids with !!.
        if (sku != null && productDetail.value != null) {
            // A JSONException while building the event is caught and printed, so the cart request
            // still goes out.
            try {
                SensorsAnalytics.track("B2BProductAddToShoppingCartClick", JSONObject().apply {
                    put("productId", sku.productId)
                    put("productName", sku.productName)
                    put("commodityId", productDetail.value?.item?.mallItemId)
                    put("commodityName", productDetail.value?.item?.subTitle)
                    put("commodityTag", productDetail.value?.item?.saleTagName)
                    put("firstCommodityClass", productDetail.value?.item?.parentCategoryName)
                    put("secondCommodityClass", productDetail.value?.item?.categoryName)
                    put("presentPrice", sku.price)
                    put("quantityUnit", count)
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            api.addB2BCar(
                skuId = sku.skuId.toString(),
                cartItemType = sourceType.toString(),
                shopId = productDetail.value!!.shopVO.id.toString(),
                itemId = productDetail.value!!.item.id.toString(),
                saleType = productDetail.value?.item?.saleType.toString(),
                count = count
            ).compose(RxSchedulers.ioToMain())
                    .subscribe(AddCartCallback(this, disposable))
        } else {
            // Logs whether the SKU was missing: true means no SKU is selected, false means the
            // detail is not loaded.
            Logger.t("devuser").d(sku == null)
        }
    }

    fun compareSelectedSku() {
        // findLast takes the last flagged SKU, while selectedSku takes the first; with a single
        // flag both give the same item.
        val sku = skuList.value?.findLast { it.select }
        if (sku != null) {
            // isPk holds the state last set by checkPkState, so this toggles: a stored SKU is
            // removed, any other SKU is added.
            if (isPk.value!!) {
                db.removePk(sku.id.toLong(), businessType)
            } else {
                if (skuList.value.isNullOrEmpty()) return
                try {
                    SensorsAnalytics.track("B2BProductAddToCompareClick", JSONObject().apply {
                        put("productId", sku.productId)
                        put("productName", sku.productName)
                        put("commodityId", productDetail.value?.item?.mallItemId)
                        put("commodityName", productDetail.value?.item?.subTitle)
                        put("commodityTag", productDetail.value?.item?.saleTagName)
                        put("firstCommodityClass", productDetail.value?.item?.parentCategoryName)
                        put("secondCommodityClass", productDetail.value?.item?.categoryName)
                        put("presentPrice", sku.price)
                    })
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The category id, as text, is the first argument to joinPk. The detail must be
                // loaded here because of !!.
                val str = productDetail.value!!.item.categoryId.toString()
                db.joinPk(
                    str, businessType, productDetail.value?.item?.title,
                    productDetail.value?.item?.subTitle,
                    sku, sku.price.toString(), productDetail.value?.item?.picUrl
                )
            }
            // Reading the store again updates isPk to the new state, for example false after
            // removePk.
            checkPkState(sku.id.toLong())
        }
    }

    /**
     * Example: with three SKUs and selectedIndex 1, the flags become false, true, false.
     */
    fun refreshSelection() {
        skuList.value?.let {
            for (i in it.indices) {
                it[i].select = selectedIndex == i
            }
            // The items were changed in place, so the same list is set again to make LiveData
            // notify its observers.
            skuList.value = it
            // selectedIndex must be a valid index, so an empty list cannot get past this line.
            checkPkState(it[selectedIndex].id.toLong())
        }
    }

    fun loadUgcDiscuss(itemId: String, source: String): Job =
        viewModelScope.launch(Dispatchers.Main) { LoadUgcCoroutine(this@ProductDetailViewModel, itemId, source).load() }

    fun addProductToTool() {
        val sku = selectedSku
        if (sku != null) {
            try {
                SensorsAnalytics.track("B2BProductAddToToolClick", JSONObject().apply {
                    put("productId", sku.productId)
                    put("productName", sku.productName)
                    put("commodityId", productDetail.value?.item?.mallItemId)
                    put("commodityName", productDetail.value?.item?.subTitle)
                    put("commodityTag", productDetail.value?.item?.saleTagName)
                    put("firstCommodityClass", productDetail.value?.item?.parentCategoryName)
                    put("secondCommodityClass", productDetail.value?.item?.categoryName)
                    put("presentPrice", sku.price)
                })
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            api.addToCurrentMatchList(
                userType = 1,
                itemId = productDetail.value?.item?.mallItemId.toString(),
                productId = sku.productId.toString()
            ).compose(RxSchedulers.ioToMain())
                    .subscribe(AddItemCallback(this, disposable))
        } else {
            // Reached only when no SKU is selected, so the logged value is always true.
            Logger.t("devuser").d(true)
        }
    }
}
