/*
 * Koin definition that builds a new LivePostRepository on each call, ignoring both scope and
 * parameters.
 */
package app.di2

import app.post.vm.LivePostRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LivePostRepositoryFactory: Function2<Scope, DefinitionParameters, LivePostRepository> =
    { _: Scope, _: DefinitionParameters -> LivePostRepository() }
