package app.di2

import app.live.invitation.LiveRoomViewModel
import app.live.invitation.UgcRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs UgcRepository declared by class with no qualifier; DataModule's single definition is
 * reused.
 */
val LiveRoomViewModelFactory: Function2<Scope, DefinitionParameters, LiveRoomViewModel> =
    { it: Scope, _: DefinitionParameters ->
        LiveRoomViewModel(
            it.get<UgcRepository>(
                UgcRepository::class,
                null,
                null
            )
        )
    }
