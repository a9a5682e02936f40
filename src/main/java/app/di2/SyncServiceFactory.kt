package app.di2

import app.sync.SyncClient
import app.sync.SyncService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Resolves the dependency from the scope (no qualifier, no parameters).
val SyncServiceFactory: Function2<Scope, DefinitionParameters, SyncService> =
    { it: Scope, _: DefinitionParameters ->
        SyncService(
            it.get<SyncClient>(
                SyncClient::class,
                null,
                null
            )
        )
    }
