package associate.product

import product.store.RelationProductCache

object ProductRepositoryProvider : () -> RelationProductCache {
    override fun invoke(): RelationProductCache {
        // Hands back the shared RelationProductCache object, not a new instance.
        return RelationProductCache
    }
}
