package app.di2

import app.goods.relative.GoodsRelativeRepository
import app.goods.relative.GoodsRelativeViewModel
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Resolves GoodsRelativeRepository from the scope by class alone, so AppModule must declare it, or
 * resolution fails.
 */
val LoaderWrapperFactory: Function2<b_2, a_2, GoodsRelativeViewModel> =
    { it: b_2, _: a_2 ->
        GoodsRelativeViewModel(
            it.a<GoodsRelativeRepository>(
                GoodsRelativeRepository::class,
                null,
                null
            )
        )
    }
