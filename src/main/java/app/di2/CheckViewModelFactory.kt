/*
 * Koin factory that builds a CheckViewModel around the CheckRepository found in the calling scope.
 */
package app.di2

import app.ugc.check.CheckRepository
import app.ugc.check.CheckViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.CheckViewModelFactory: Function2<Scope, DefinitionParameters, CheckViewModel>
    get() = { scope, params ->
        val repository = scope.get<CheckRepository>(CheckRepository::class, null, null)
        CheckViewModel(repository)
    }
