/*
 * Koin definition in which get() resolves the constructor's argument from the receiver scope.
 */
package app.di2

import app.comment.CommentListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters are never read.
 */
val CommentListViewModelDefinition: Scope.(DefinitionParameters) -> CommentListViewModel = {
    CommentListViewModel(get())
}
