package app.di2

import app.goods.relative.GoodsRelativeRepository
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Factory for repository
internal val Module.GoodsRelativeRepositoryFactory: Function2<Scope, DefinitionParameters, GoodsRelativeRepository>
    get() = { scope, params -> GoodsRelativeRepository() }
