/*
 * Builds a VisitorListViewModel around a UgcUserRepository resolved from the scope by class, the
 * same lookup UserDetailViewModelFactory makes; parameters are ignored and Koin throws if none is
 * declared.
 */
package app.di2

import app.fans.viewmodel.UgcUserRepository
import com.hikvision.ugc.userprofile.vistor.ui.VisitorListViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val Module.VisitorListViewModelFactory: Function2<Scope, DefinitionParameters, VisitorListViewModel>
    get() = { scope, params ->
        val repository = scope.get<UgcUserRepository>(UgcUserRepository::class, null, null)
        VisitorListViewModel(repository)
    }
