package app.di2

import app.live.invitation.LiveRoomViewModel
import app.live.invitation.UgcRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Needs UgcRepository declared by class with no qualifier; AppModule's single definition is
 * reused.
 */
val ConfigHolderFactory: Function2<b_2, a_2, LiveRoomViewModel> =
    { it: b_2, _: a_2 ->
        LiveRoomViewModel(
            it.a<UgcRepository>(
                UgcRepository::class,
                null,
                null
            )
        )
    }
