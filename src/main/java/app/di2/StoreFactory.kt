package app.di2

import app.post.vm.LivePostRepository
import r.d.c.f.a_2
import r.d.c.i.b_2

/**
 * Ignores both the scope and parameters; builds a fresh LivePostRepository each call.
 */
val StoreFactory: Function2<b_2, a_2, LivePostRepository> =
    { _: b_2, _: a_2 -> LivePostRepository() }
