/*
 * Builds a new UserRepository on each call, the type UserListViewModelFactory resolves by class;
 * arguments are ignored.
 */
package app.di2

import app.user.vm.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UserRepositoryFactory: Function2<Scope, DefinitionParameters, UserRepository> =
    { _: Scope, _: DefinitionParameters -> UserRepository() }
