/*
 * Declares storage for ContrastProductBean entries partitioned by a userType string, with sku
 * selecting single entries. observeCount exposes the count as LiveData rather than a one-off
 * value, and ProductStoreImpl supplies the implementation.
 */
package product.store

import androidx.lifecycle.LiveData
import com.hikvision.data.bean.product.ContrastProductBean

interface ProductStore {

    /**
     * 添加产品
     */
    fun saveProduct(bean: ContrastProductBean)

    /**
     * 更新产品
     */
    fun updateProduct(sku: Long, userType: String)

    /**
     * @param userType 获取用户所选产品
     */
    fun getProducts(userType: String): List<ContrastProductBean>

    /**
     * 清空用户产品
     */
    fun clearProducts(userType: String)

    /**
     * 监听产品个数
     */
    fun observeCount(userType: String): LiveData<Int>

    /**
     * 根据sku 查询产品信息
     */
    fun findProduct(sku: Long, userType: String): ContrastProductBean?

}
