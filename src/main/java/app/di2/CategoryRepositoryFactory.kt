/*
 * Koin definition that builds a new CategoryRepository on each call, ignoring both scope and
 * parameters.
 */
package app.di2

import app.choosecategory.CategoryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CategoryRepositoryFactory: Function2<Scope, DefinitionParameters, CategoryRepository> =
    { _: Scope, _: DefinitionParameters -> CategoryRepository() }
