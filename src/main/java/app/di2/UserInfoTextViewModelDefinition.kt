/*
 * Definition with the scope as receiver that returns a new UserInfoTextViewModel, ignoring the
 * parameters.
 */
package app.di2

import app.userinfo.ui.UserInfoTextViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val UserInfoTextViewModelDefinition: Scope.(DefinitionParameters) -> UserInfoTextViewModel = {
    UserInfoTextViewModel()
}
