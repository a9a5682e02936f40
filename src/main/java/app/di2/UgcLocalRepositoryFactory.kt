/*
 * Builds a new UgcLocalRepository on each call; the scope and definition parameters are ignored.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ugc.data.UgcLocalRepository

val UgcLocalRepositoryFactory: Function2<Scope, DefinitionParameters, UgcLocalRepository> =
    { _: Scope, _: DefinitionParameters -> UgcLocalRepository() }
