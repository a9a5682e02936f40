/*
 * Implements ProductStore by passing each call straight to a DAO taken from AppDataBase, so
 * queries and writes run on whatever thread calls them. The DAO is only resolved the first time
 * any method runs.
 */
package product.store

import androidx.lifecycle.LiveData
import com.hikvision.data.bean.product.ContrastProductBean
import account.db.ContrastProductDao
import service.locator.ServiceLocator
import com.hikvision.data.db.AppDataBase
import com.hunter.library.debug.HunterDebug

class ProductStoreImpl : ProductStore {

    /**
     * Resolved on first use, so ServiceLocator must already hold an app context by then; if it
     * returns null, the !! throws NullPointerException.
     */
    private val productDao: ContrastProductDao by lazy {
        AppDataBase.getDatabase(ServiceLocator.getAppContext()!!).serviceAppDao
    }


    override fun saveProduct(bean: ContrastProductBean) {
        productDao.insert(bean)
    }

    /**
     * Deletes the stored entry matching both sku and userType.
     */
    override fun updateProduct(sku: Long, userType: String) {
        productDao.deleteBySkuAndUserType(sku, userType)
    }

    @HunterDebug
    override fun getProducts(userType: String): List<ContrastProductBean> {
        return productDao.listByUserType(userType)
    }

    override fun clearProducts(userType: String) {
        productDao.deleteByUserType(userType)
    }

    override fun observeCount(userType: String): LiveData<Int> {
        return productDao.countByUserType(userType)
    }

    override fun findProduct(sku: Long, userType: String): ContrastProductBean? {
        return productDao.findBySkuAndUserType(sku, userType)
    }
}
