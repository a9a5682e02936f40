/*
 * Koin factory that builds a LabelViewModel around the CategoryRepository found in the calling
 * scope.
 */
package app.di2

import app.choosecategory.CategoryRepository
import app.choosecategory.LabelViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.LabelViewModelFactory: Function2<Scope, DefinitionParameters, LabelViewModel>
    get() = { scope, params ->
        val repository = scope.get<CategoryRepository>(CategoryRepository::class, null, null)
        LabelViewModel(repository)
    }
