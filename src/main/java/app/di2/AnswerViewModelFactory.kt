/*
 * Koin factory that builds an AnswerViewModel around the AnswerRepository found in the calling
 * scope.
 */
package app.di2

import app.answer.AnswerRepository
import app.answer.AnswerViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.AnswerViewModelFactory: Function2<Scope, DefinitionParameters, AnswerViewModel>
    get() = { scope, params ->
        val repository = scope.get<AnswerRepository>(AnswerRepository::class, null, null)
        AnswerViewModel(repository)
    }
