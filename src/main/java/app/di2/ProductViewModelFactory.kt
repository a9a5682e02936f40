/*
 * Koin factory that builds a ProductViewModel around the ProductRepository found in the calling
 * scope.
 */
package app.di2

import associate.product.ProductRepository
import associate.product.ProductViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.ProductViewModelFactory: Function2<Scope, DefinitionParameters, ProductViewModel>
    get() = { scope, params ->
        val repository = scope.get<ProductRepository>(ProductRepository::class, null, null)
        ProductViewModel(repository)
    }
