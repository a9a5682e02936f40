package app.di2

import app.answer.AnswerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and parameters; builds a fresh AnswerRepository each call.
 */
val AnswerRepositoryFactory: Function2<Scope, DefinitionParameters, AnswerRepository> =
    { _: Scope, _: DefinitionParameters -> AnswerRepository() }
