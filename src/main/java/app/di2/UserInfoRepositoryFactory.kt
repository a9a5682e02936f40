/*
 * Builds a new UserInfoRepository on each call, the type UserInfoViewModelFactory looks up in its
 * scope; arguments are ignored.
 */
package app.di2

import app.userinfo.ui.UserInfoRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UserInfoRepositoryFactory: Function2<Scope, DefinitionParameters, UserInfoRepository> =
    { _: Scope, _: DefinitionParameters -> UserInfoRepository() }
