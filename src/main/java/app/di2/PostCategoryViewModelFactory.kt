/*
 * Koin factory that builds a PostCategoryViewModel around the UgcLocalRepository found in the
 * calling scope.
 */
package app.di2

import ugc.data.PostCategoryViewModel
import ugc.data.UgcLocalRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.PostCategoryViewModelFactory: Function2<Scope, DefinitionParameters, PostCategoryViewModel>
    get() = { scope, params ->
        val repository = scope.get<UgcLocalRepository>(UgcLocalRepository::class, null, null)
        PostCategoryViewModel(repository)
    }
