package app.di2

import app.user.vm.UserRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh UserRepository each call.
 */
val CacheFactory: Function2<b_2, a_2, UserRepository> =
    { _: b_2, _: a_2 -> UserRepository() }
