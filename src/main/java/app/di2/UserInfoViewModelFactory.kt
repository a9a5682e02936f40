/*
 * Builds a UserInfoViewModel around a UserInfoRepository resolved from the scope by class, with no
 * qualifier or parameters; Koin throws if none is declared.
 */
package app.di2

import app.userinfo.ui.UserInfoRepository
import app.userinfo.ui.UserInfoViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val Module.UserInfoViewModelFactory: Function2<Scope, DefinitionParameters, UserInfoViewModel>
    get() = { scope, params ->
        val repository = scope.get<UserInfoRepository>(UserInfoRepository::class, null, null)
        UserInfoViewModel(repository)
    }
