/*
 * Keeps the selected products in LiveData, exposed read-only through getProducts. Reads and
 * removals go through the repository. saveProducts instead writes RelationProductCache directly
 * from JSON and leaves the LiveData alone, so new data appears only after refreshProducts runs.
 * That call loads a copy on IO and assigns it on the main thread.
 */
package associate.product

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.GsonUtil
import app.util2.isNotEmpty
import com.dalsabex.base.mvvm.core.MvvmViewModel
import com.hikvision.data.bean.RelationProductBean
import product.store.RelationProductCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger

class ProductViewModel(private val repository: ProductRepository) : MvvmViewModel() {
    private val products = MutableLiveData<List<RelationProductBean>>()

    fun getProducts(): LiveData<List<RelationProductBean>> {
        return products
    }

    // 移除所选位置的商品后刷新列表
    fun removeProductAt(position: Int): Job = viewModelScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) {
            Logger.t("Casey").d("$position position")
            Logger.t("Casey").d(products.value?.get(position))
            products.value?.get(position)?.let { repository.removeProduct(it) }
        }
        // This runs only after the IO block returns, so the reload already excludes the removed
        // product.
        refreshProducts()
    }
    // 保存数据
    fun saveProducts(data: String?) {
        // A null or empty string leaves the cache as it was. Otherwise the cache is cleared first,
        // so JSON that parses to no items leaves it empty.
        if (!TextUtils.isEmpty(data)) {
            RelationProductCache.clear()
            val productList = GsonUtil.parseList(data, RelationProductBean::class.java)
            if (productList.isNotEmpty()) {
                RelationProductCache.getRelationProducts().addAll(productList)
            }
        }
    }
    // 刷新
    fun refreshProducts(): Job = viewModelScope.launch(Dispatchers.Main) {
        // Loading runs on IO, but the result is assigned back on Main, because LiveData's value
        // setter must run on the main thread.
        products.value = withContext(Dispatchers.IO) { repository.loadProducts() }
    }
}
