/*
 * Exposes one process-wide ProductStoreImpl, created on first access by a synchronized lazy.
 */
package product.store

object ProductStoreHolder {

    val productDataInstance: ProductStore by lazy {
        ProductStoreImpl()
    }
}
