/*
 * Koin definition in which get() resolves the constructor's argument from the receiver scope.
 */
package app.di2

import app.fans.ui.FansListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The DefinitionParameters are never read.
 */
val FansListViewModelDefinition: Scope.(DefinitionParameters) -> FansListViewModel = {
    FansListViewModel(get())
}
