package app.di2

import app.post.vm.LivePostRepository
import app.post.vm.LivePostViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs LivePostRepository declared by class with no qualifier; DataModule's single definition is
 * reused.
 */
val LivePostViewModelFactory: Function2<Scope, DefinitionParameters, LivePostViewModel> =
    { it: Scope, _: DefinitionParameters ->
        LivePostViewModel(
            it.get<LivePostRepository>(
                LivePostRepository::class,
                null,
                null
            )
        )
    }
