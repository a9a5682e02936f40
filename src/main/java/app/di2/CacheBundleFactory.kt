package app.di2

import app.user.vm.UserListViewModel
import app.user.vm.UserRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Needs UserRepository declared by class with no qualifier; AppModule's single definition is
 * reused.
 */
val CacheBundleFactory: Function2<b_2, a_2, UserListViewModel> =
    { it: b_2, _: a_2 ->
        UserListViewModel(
            it.a<UserRepository>(
                UserRepository::class,
                null,
                null
            )
        )
    }
