/*
 * Koin factory that builds a PostDetailViewModel around the PostDetailRepository found in the
 * calling scope.
 */
package app.di2

import app.post.menu.PostDetailRepository
import app.post.menu.PostDetailViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters to Koin.
 */
internal val Module.PostDetailViewModelFactory: Function2<Scope, DefinitionParameters, PostDetailViewModel>
    get() = { scope, params ->
        val repository = scope.get<PostDetailRepository>(PostDetailRepository::class, null, null)
        PostDetailViewModel(repository)
    }
