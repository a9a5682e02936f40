/*
 * Builds a new UgcRemoteRepository on each call, with no dependencies; scope and parameters go
 * unused.
 */
package app.di2

import app.post.viewmodel.UgcRemoteRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UgcRemoteRepositoryFactory: Function2<Scope, DefinitionParameters, UgcRemoteRepository> =
    { _: Scope, _: DefinitionParameters -> UgcRemoteRepository() }
