package app.di2

import app.sync.QuestionRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates a new QuestionRepository with no dependencies; scope and parameters are unused.
 */
internal val Module.QuestionRepositoryFactory: Function2<Scope, DefinitionParameters, QuestionRepository>
    get() = { scope, params -> QuestionRepository() }
