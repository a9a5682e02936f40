package app.di2

import app.sync.QuestionRepository
import app.sync.QuestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Resolves the dependency from the scope (no qualifier, no parameters).
val QuestionViewModelFactory: Function2<Scope, DefinitionParameters, QuestionViewModel> =
    { it: Scope, _: DefinitionParameters ->
        QuestionViewModel(
            it.get<QuestionRepository>(
                QuestionRepository::class,
                null,
                null
            )
        )
    }
