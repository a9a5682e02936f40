/*
 * Builds a new UgcRepository on each call; neither the scope nor the parameters are read.
 */
package app.di2

import app.live.invitation.UgcRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UgcRepositoryFactory: Function2<Scope, DefinitionParameters, UgcRepository> =
    { _: Scope, _: DefinitionParameters -> UgcRepository() }
