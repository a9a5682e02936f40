package associate.product

import com.hikvision.data.product.RelationProductFactory

object ProductRepositoryProvider : () -> RelationProductFactory {
    override fun invoke(): RelationProductFactory {
        // Hands back the shared RelationProductFactory object, not a new instance.
        return RelationProductFactory
    }
}
