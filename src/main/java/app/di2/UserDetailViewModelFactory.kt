package app.di2

import app.fans.viewmodel.UgcUserRepository
import app.fans.viewmodel.UserDetailViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a UserDetailViewModel sharing the UgcUserRepository lookup with VisitorListViewModelFactory;
 * resolution fails if none is declared. Parameters ignored.
 */
internal val Module.UserDetailViewModelFactory: Function2<Scope, DefinitionParameters, UserDetailViewModel>
    get() = { scope, params ->
        val repository = scope.get<UgcUserRepository>(UgcUserRepository::class, null, null)
        UserDetailViewModel(repository)
    }
