package app.di2

import app.post.vm.LivePostRepository
import app.post.vm.LivePostViewModel
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Needs LivePostRepository declared by class with no qualifier; AppModule's single definition is
 * reused.
 */
val DataSourceWrapperFactory: Function2<b_2, a_2, LivePostViewModel> =
    { it: b_2, _: a_2 ->
        LivePostViewModel(
            it.a<LivePostRepository>(
                LivePostRepository::class,
                null,
                null
            )
        )
    }
