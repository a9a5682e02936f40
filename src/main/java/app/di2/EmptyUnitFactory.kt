package app.di2

import app.sync.SyncClient
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Creates a new SyncClient with no dependencies; scope and parameters are unused.
 */
internal val Module.EmptyUnitFactory: Function2<Scope, DefinitionParameters, SyncClient>
    get() = { scope, params -> SyncClient() }
