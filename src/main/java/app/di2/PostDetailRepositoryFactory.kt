/*
 * Koin definition that builds a new PostDetailRepository on each call, ignoring both scope and
 * parameters.
 */
package app.di2

import app.post.menu.PostDetailRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PostDetailRepositoryFactory: Function2<Scope, DefinitionParameters, PostDetailRepository> =
    { _: Scope, _: DefinitionParameters -> PostDetailRepository() }
