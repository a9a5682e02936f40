/*
 * Builds a new UgcUserRepository on each call, the type UserDetailViewModelFactory and
 * VisitorListViewModelFactory look up in their scope.
 */
package app.di2

import app.fans.viewmodel.UgcUserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UgcUserRepositoryFactory: Function2<Scope, DefinitionParameters, UgcUserRepository> =
    { _: Scope, _: DefinitionParameters -> UgcUserRepository() }
