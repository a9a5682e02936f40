/*
 * Koin factory that builds a PostViewModel around the UgcRemoteRepository found in the calling
 * scope.
 */
package app.di2

import app.post.viewmodel.PostViewModel
import app.post.viewmodel.UgcRemoteRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.PostViewModelFactory: Function2<Scope, DefinitionParameters, PostViewModel>
    get() = { scope, params ->
        val repository = scope.get<UgcRemoteRepository>(UgcRemoteRepository::class, null, null)
        PostViewModel(repository)
    }
