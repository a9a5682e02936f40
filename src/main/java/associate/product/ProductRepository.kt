package associate.product

import com.dalsabex.base.mvvm.core.ApiCallHelper
import com.hikvision.data.bean.RelationProductBean

class ProductRepository : ApiCallHelper() {
    private val remoteData by lazy(ProductRepositoryProvider)

    suspend fun loadProducts(): List<RelationProductBean> {
        // A copy: the store's own list changes on IO while the page's adapter still shows it.
        return remoteData.getRelationProducts().toList()
    }

    suspend fun removeProduct(product: RelationProductBean?): Unit? {
        // A null product is a no-op returning null. Removal goes by spuNo.
        return product?.let { remoteData.removeBySpuNo(it.spuNo) }
    }
}
