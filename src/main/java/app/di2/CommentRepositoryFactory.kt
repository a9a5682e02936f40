/*
 * Koin definition that builds a new CommentRepository on each call, ignoring both arguments.
 */
package app.di2

import app.comment.CommentRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CommentRepositoryFactory: Function2<Scope, DefinitionParameters, CommentRepository> =
    { _: Scope, _: DefinitionParameters -> CommentRepository() }
