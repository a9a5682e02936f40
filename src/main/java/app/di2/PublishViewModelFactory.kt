/*
 * Koin factory that builds a PublishViewModel around the PostRepository found in the calling
 * scope.
 */
package app.di2

import app.post.publish.PostRepository
import app.post.publish.PublishViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The Module receiver is unused, and the lookup passes no qualifier or parameters.
 */
internal val Module.PublishViewModelFactory: Function2<Scope, DefinitionParameters, PublishViewModel>
    get() = { scope, params ->
        val repository = scope.get<PostRepository>(PostRepository::class, null, null)
        PublishViewModel(repository)
    }
