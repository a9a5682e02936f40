package app.di2

import app.goods.relative.GoodsRelativeRepository
import app.goods.relative.GoodsRelativeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves GoodsRelativeRepository from the scope by class alone, so DataModule must declare it, or
 * resolution fails.
 */
val GoodsRelativeViewModelFactory: Function2<Scope, DefinitionParameters, GoodsRelativeViewModel> =
    { it: Scope, _: DefinitionParameters ->
        GoodsRelativeViewModel(
            it.get<GoodsRelativeRepository>(
                GoodsRelativeRepository::class,
                null,
                null
            )
        )
    }
