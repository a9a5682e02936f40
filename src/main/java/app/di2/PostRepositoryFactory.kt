/*
 * Koin definition that builds a new PostRepository on each call, ignoring both arguments.
 */
package app.di2

import app.post.publish.PostRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PostRepositoryFactory: Function2<Scope, DefinitionParameters, PostRepository> =
    { _: Scope, _: DefinitionParameters -> PostRepository() }
