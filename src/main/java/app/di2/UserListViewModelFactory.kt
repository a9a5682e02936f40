package app.di2

import app.user.vm.UserListViewModel
import app.user.vm.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs UserRepository declared by class with no qualifier; DataModule's single definition is
 * reused.
 */
val UserListViewModelFactory: Function2<Scope, DefinitionParameters, UserListViewModel> =
    { it: Scope, _: DefinitionParameters ->
        UserListViewModel(
            it.get<UserRepository>(
                UserRepository::class,
                null,
                null
            )
        )
    }
