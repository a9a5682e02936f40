/*
 * Koin definition that builds a new CheckRepository on each call, ignoring both arguments.
 */
package app.di2

import app.ugc.check.CheckRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CheckRepositoryFactory: Function2<Scope, DefinitionParameters, CheckRepository> =
    { _: Scope, _: DefinitionParameters -> CheckRepository() }
