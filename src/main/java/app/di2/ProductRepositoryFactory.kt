/*
 * Koin definition that builds a new ProductRepository on each call, ignoring both scope and
 * parameters.
 */
package app.di2

import associate.product.ProductRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ProductRepositoryFactory: Function2<Scope, DefinitionParameters, ProductRepository> =
    { _: Scope, _: DefinitionParameters -> ProductRepository() }
