package app.di2

import app.sync.SyncClient
import app.sync.SyncService
import r.d.c.f.a_2
import r.d.c.i.b_2

// Resolves the dependency from the scope (no qualifier, no parameters).
val SyncServiceFactory: Function2<b_2, a_2, SyncService> =
    { it: b_2, _: a_2 ->
        SyncService(
            it.a<SyncClient>(
                SyncClient::class,
                null,
                null
            )
        )
    }
